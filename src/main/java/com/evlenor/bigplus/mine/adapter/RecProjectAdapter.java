/*
 * Binds one of two card kinds per row, chosen by itemType. "1" is a recommendation card with visit
 * details, rent range, guide and a cancel action; any other value is a signed lease card with rent
 * figures and commission status. Both kinds share one layout, so each bind shows its own top
 * section and hides the other's. Expand state is kept in entity.isShow, and lease type codes are
 * translated through the flexValues list given at construction.
 */
package com.evlenor.bigplus.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.agent.RecProjectEntity;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.ui.activity.mine.MyCouponActivity;
import com.evlenor.bigplus.utils.FlexValueUtils;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class RecProjectAdapter extends BaseRecyclerAdapter<RecProjectEntity> {

    /**
     * Code-to-name table for lease types, used only in the recommendation card.
     */
    private List<FlexValuesEntity> flexValues;

    public RecProjectAdapter(Context context, int headerCount, List<FlexValuesEntity> flexValues) {
        super(context, headerCount);
        this.flexValues = flexValues;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_reccommed_house;
    }

    @Override
    public void convert(ViewHolder holder, RecProjectEntity entity, int position) {
        View contentLayout = holder.getView(R.id.item_reccommend_top_content_layout);
        TextView tvStatus = holder.getView(R.id.tv_status);
        ImageView ivStatus = holder.getView(R.id.iv_status);
        View topLayout = holder.getView(R.id.item_reccommend_top_layout);
        View detailLayout = holder.getView(R.id.item_reccommend_bottom_content_layout);
        TextView tvOneByOne = holder.getView(R.id.item_reccommend_one_by_one_text);
        TextView tvLeaseType = holder.getView(R.id.item_reccommend_one_by_one_lease_type_text);
        LinearLayout layoutRent = holder.getView(R.id.item_reccommend_lin_house_rent);
        TextView tvRentValue = holder.getView(R.id.item_recommend_text_rent_value);
        View layoutHouseName = holder.getView(R.id.item_reccommend_lin_house_name);
        TextView tvHouseName = holder.getView(R.id.item_recommend_text_house_name);
        TextView tvVisitDate = holder.getView(R.id.item_recommend_text_visit_date);
        TextView tvAdvisor = holder.getView(R.id.item_recommend_text_advisor);
        TextView tvRemark = holder.getView(R.id.item_reccommend_one_by_one_pick_up_remark);
        TextView tvCancel = holder.getView(R.id.item_recommend_text_cancel);

        View topProLayout = holder.getView(R.id.item_reccommend_top_changeable_layout);
        View topHeaderLayout = holder.getView(R.id.item_reccommend_top_mine_layout);
        TextView tvRecDate = holder.getView(R.id.item_recommend_text_rec_date);
        ImageView ivExpand = holder.getView(R.id.item_recommend_iv_expand);
        View changeableLayout = holder.getView(R.id.item_reccommend_bottom_changeable_layout);
        TextView tvProjectName = holder.getView(R.id.item_recommend_text_project_name);
        TextView tvRent = holder.getView(R.id.item_recommend_text_rent);
        TextView tvAllRent = holder.getView(R.id.item_recommend_text_all_rent);
        TextView tvRentPeriod = holder.getView(R.id.item_recommend_text_rent_period);
        View recLayout = holder.getView(R.id.item_reccommend_line_rec);
        TextView tvRecMoney = holder.getView(R.id.item_recommend_text_rec_money);
        View advisorLayout = holder.getView(R.id.item_reccommend_line_advisor);
        TextView tvAdvisorMoney = holder.getView(R.id.item_recommend_text_advisor_money);
        TextView tipsText = holder.getView(R.id.item_recommend_top_tips_text);
        View allLayout = holder.getView(R.id.item_reccommend_line_all);
        TextView tvAllMoney = holder.getView(R.id.item_recommend_text_all_money);
        TextView tvAll = holder.getView(R.id.item_recommend_text_all);
        TextView tvTips = holder.getView(R.id.item_recommend_tips_text);

        // Any itemType other than "1", including null, takes the lease-card branch.
        if ("1".equals(entity.itemType)) {
            topLayout.setVisibility(View.VISIBLE);
            topProLayout.setVisibility(View.GONE);
            detailLayout.setVisibility(entity.isShow ? View.VISIBLE : View.GONE);
            ivStatus.setImageResource(entity.isShow ? R.drawable.icon_expand_open : R.drawable.icon_expand_close);

            // The listener toggles based on the view's current visibility and then stores the
            // result in entity.isShow, so a later bind of this entity opens in the same state.
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    detailLayout.setVisibility(detailLayout.getVisibility() == View.VISIBLE ?
                            View.GONE : View.VISIBLE);

                    ivStatus.setImageResource(detailLayout.getVisibility() == View.VISIBLE ?
                            R.drawable.icon_expand_open : R.drawable.icon_expand_close);
                    entity.isShow = detailLayout.getVisibility() == View.VISIBLE;
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The reservation time is shown to the minute, while tvTips below shows
            // reservationDate as a day only.
            tvOneByOne.setText(DateUtils.formatDate(entity.itemData.reservationTime, "yyyy/MM/dd HH:mm"));

            // The region name is appended only when present, giving "city county" or "city county
            // region".
            String address = entity.itemData.cityName + " " + entity.itemData.countyName;
            if (!TextUtils.isEmpty(entity.itemData.regionName)) {
                address += " " + entity.itemData.regionName;
            }
            tvLeaseType.setText(address);
            tvHouseName.setText(entity.itemData.projectName);
            // tvVisitDate receives the lease type name looked up from the leaseType code.
            tvVisitDate.setText(FlexValueUtils.codeToName(entity.itemData.leaseType, flexValues));

            // Rent text cases are checked in order. Equal min and max, e.g. 3000 and 3000, give
            // one value with the yuan unit. An empty max gives the min with an "and above" suffix.
            // A min of "0" gives the max with an "or below" suffix. Anything else gives a range
            // such as 2000-3000.
            if (entity.itemData.minRent != null && entity.itemData.minRent.equals(entity.itemData.maxRent)) {
                tvRentValue.setText(entity.itemData.maxRent + "元");
            } else {
                if (TextUtils.isEmpty(entity.itemData.maxRent)) {
                    tvRentValue.setText(entity.itemData.minRent + "元以上");
                } else if ("0".equals(entity.itemData.minRent)) {
                    tvRentValue.setText(entity.itemData.maxRent + "元以下");
                } else {
                    tvRentValue.setText(entity.itemData.minRent + "-" + entity.itemData.maxRent + "元");
                }
            }
            // The whole rent line is hidden only when both bounds are null; empty strings still
            // leave it visible.
            layoutRent.setVisibility(entity.itemData.minRent == null && entity.itemData.maxRent == null ?
                    View.GONE : View.VISIBLE);
            // tvAdvisor sits inside layoutHouseName and shows houseFullName; the line is hidden
            // when that name is empty.
            if (!TextUtils.isEmpty(entity.itemData.houseFullName)) {
                layoutHouseName.setVisibility(View.VISIBLE);
                tvAdvisor.setText(entity.itemData.houseFullName);
            } else {
                layoutHouseName.setVisibility(View.GONE);
            }
            tvTips.setText(DateUtils.formatDate(entity.itemData.reservationDate, "yyyy/MM/dd"));
            // The guide's name is shown only when it is set and the status is not "1"; otherwise a
            // placeholder saying the guide is still being assigned appears.
            if (!TextUtils.isEmpty(entity.itemData.guideUserName) &&
                    !"1".equals(entity.itemData.status)) {
                tvRemark.setText(entity.itemData.guideUserName);
            } else {
                tvRemark.setText("分配中");
            }
            // tvStatus carries the remark and is hidden when the remark is empty.
            if (TextUtils.isEmpty(entity.itemData.remark)) {
                tvStatus.setVisibility(View.GONE);
            } else {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(entity.itemData.remark);
            }
            // Status "1" allows cancelling: the label is active, and a tap posts this entity on
            // RxBus for a subscriber to handle.
            if ("1".equals(entity.itemData.status)) {
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText("撤销推荐");
                tvCancel.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
                // setClickable(true) undoes a false left on this recycled view by an earlier
                // status "3" bind.
                tvCancel.setClickable(true);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        RxBus.getInstance().post(entity);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else if ("2".equals(entity.itemData.status)) {
                // Status "2", like any status not listed here, hides the action label.
                tvCancel.setVisibility(View.GONE);
            } else if ("3".equals(entity.itemData.status)) {
                // Status "3" shows a grey expired label. Making it non-clickable stops taps even
                // if the view still holds a listener from an earlier status "1" bind.
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText("已失效");
                tvCancel.setTextColor(context.getResources().getColor(R.color.text_9));
                tvCancel.setClickable(false);
            } else {
                tvCancel.setVisibility(View.GONE);
            }
        } else {
            topLayout.setVisibility(View.GONE);
            topProLayout.setVisibility(View.VISIBLE);
            changeableLayout.setVisibility(entity.isShow ? View.VISIBLE : View.GONE);
            ivExpand.setImageResource(entity.isShow ? R.drawable.icon_expand_open : R.drawable.icon_expand_close);

            // Same toggle-and-store pattern as the recommendation card, applied to the lease
            // card's header and changeable section.
            topHeaderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    changeableLayout.setVisibility(changeableLayout.getVisibility() == View.VISIBLE ?
                            View.GONE : View.VISIBLE);

                    ivExpand.setImageResource(changeableLayout.getVisibility() == View.VISIBLE ?
                            R.drawable.icon_expand_open : R.drawable.icon_expand_close);

                    entity.isShow = changeableLayout.getVisibility() == View.VISIBLE;
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            tvRecDate.setText(DateUtils.formatDate(entity.itemData.signDate, "yyyy/MM/dd"));
            tvProjectName.setText(entity.itemData.projectName);
            // Amounts pass through NumberUtils.stripTrailingZeros before the unit is appended.
            tvRent.setText(NumberUtils.stripTrailingZeros(entity.itemData.monthRent) + "元/月");
            tvAllRent.setText(NumberUtils.stripTrailingZeros(entity.itemData.totalRent) + "元");
            // startDate and endDate are printed as stored, joined by a "to" word.
            tvRentPeriod.setText(entity.itemData.startDate + "至" + entity.itemData.endDate);

            // Commission status "0" means the tenant's payment is pending: all money lines and the
            // link are hidden, and a waiting tip shows instead.
            if ("0".equals(entity.itemData.commissionStatus)) {
                recLayout.setVisibility(View.GONE);
                advisorLayout.setVisibility(View.GONE);
                allLayout.setVisibility(View.GONE);
                tipsText.setVisibility(View.VISIBLE);
                tipsText.setText("租客缴费中，佣金即将到账");
                tvAll.setVisibility(View.GONE);
            } else if ("1".equals(entity.itemData.commissionStatus)) {
                // Status "1" shows each commission line only when its amount is non-empty, always
                // shows the total and the link, and hides the tip.
                tipsText.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(entity.itemData.recCommission)) {
                    recLayout.setVisibility(View.VISIBLE);
                    tvRecMoney.setText(NumberUtils.stripTrailingZeros(entity.itemData.recCommission) + "元");
                } else {
                    recLayout.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(entity.itemData.guideCommission)) {
                    advisorLayout.setVisibility(View.VISIBLE);
                    tvAdvisorMoney.setText(NumberUtils.stripTrailingZeros(entity.itemData.guideCommission) + "元");
                } else {
                    advisorLayout.setVisibility(View.GONE);
                }
                allLayout.setVisibility(View.VISIBLE);
                tvAllMoney.setText(NumberUtils.stripTrailingZeros(entity.itemData.totalCommission) + "元");
                tvAll.setVisibility(View.VISIBLE);
            } else if ("2".equals(entity.itemData.commissionStatus)) {
                // Status "2" hides all money lines and shows the expired tip. Other statuses
                // change none of these views, so they keep what an earlier bind set.
                recLayout.setVisibility(View.GONE);
                advisorLayout.setVisibility(View.GONE);
                allLayout.setVisibility(View.GONE);
                tipsText.setVisibility(View.VISIBLE);
                tipsText.setText("推荐信息已失效，无法获取佣金");
                tvAll.setVisibility(View.GONE);
            }
            // The link opens MyCouponActivity. It is bound on every lease card but is visible only
            // for commission status "1".
            tvAll.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    context.startActivity(new Intent(context, MyCouponActivity.class));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
