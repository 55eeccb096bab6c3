/*
 * Binds each recommended-project record to one row of rv_item_rec_project, which holds two
 * alternative blocks. itemType "1" shows the untraded recommendation block and any other value
 * shows the traded-deal block; the other block is hidden. Each block has a collapsible detail area
 * whose open state is kept in item.isShow, so it survives holder recycling and rebinding. The
 * cancel action is not handled here: it posts the item on the RxBus singleton for a subscriber to
 * act on. Status codes are compared as strings, and lease-type codes are turned into names through
 * the flex-value list given to the constructor.
 */
package com.evlenor.bigplus.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.agent.RecProjectEntity;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.ui.activity.agent.CommissionDetailActivity;
import com.evlenor.bigplus.utils.FlexValueUtils;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.RxBus;

import java.util.List;

/**
 * 推荐项目
 */
public class RecProjectAdapter extends BaseRecyclerAdapter<RecProjectEntity> {

    /**
     * Lookup table that FlexValueUtils.codeToName uses for itemData.leaseType; the adapter holds
     * the list passed by the caller.
     */
    private List<FlexValuesEntity> flexValues;
    public RecProjectAdapter(Context context, int headerCount, List<FlexValuesEntity> flexValues) {
        super(context, headerCount);
        this.flexValues=flexValues;
    }

    @Override
    public void convert(ViewHolder holder, final RecProjectEntity item, int position) {
        // All views of both blocks are fetched up front because either branch below may run on any
        // recycled holder.
        View rvUntraded = holder.getView(R.id.rv_untraded);
        View tv_expand = holder.getView(R.id.tv_expand);
        TextView tv_reservation_time = holder.getView(R.id.tv_reservation_time);
        ImageView iv_expand = holder.getView(R.id.iv_expand);
        final View rv_detail = holder.getView(R.id.rv_detail);
        TextView tv_address = holder.getView(R.id.tv_address);
        TextView tv_project_name = holder.getView(R.id.tv_project_name);
        TextView tv_lease_type = holder.getView(R.id.tv_lease_type);
        LinearLayout ll_rent = holder.getView(R.id.ll_rent);
        TextView tv_rent = holder.getView(R.id.tv_rent);
        View rv_house = holder.getView(R.id.rv_house);
        TextView tv_house_name = holder.getView(R.id.tv_house_name);
        TextView tv_reservation_date = holder.getView(R.id.tv_reservation_date);
        TextView tv_guide_name = holder.getView(R.id.tv_guide_name);
        TextView tv_remark = holder.getView(R.id.tv_remark);
        TextView tv_cancel = holder.getView(R.id.tv_cancel);
        View ll_traded = holder.getView(R.id.ll_traded);
        View tv_expand_2 = holder.getView(R.id.tv_expand_2);
        TextView tv_sign_date_2 = holder.getView(R.id.tv_sign_date_2);
        final ImageView iv_expand_2 = holder.getView(R.id.iv_expand_2);
        final View rv_detail_2 = holder.getView(R.id.rv_detail_2);
        TextView tv_project_name_2 = holder.getView(R.id.tv_project_name_2);
        TextView tv_month_rent_2 = holder.getView(R.id.tv_month_rent_2);
        TextView tv_total_rent_2 = holder.getView(R.id.tv_total_rent_2);
        TextView tv_lease_date = holder.getView(R.id.tv_lease_date);
        View ll_rec_commission_2 = holder.getView(R.id.ll_rec_commission_2);
        TextView tv_rec_commission_2 = holder.getView(R.id.tv_rec_commission_2);
        View ll_guide_commission_2 = holder.getView(R.id.ll_guide_commission_2);
        TextView tv_guide_commission_2 = holder.getView(R.id.tv_guide_commission_2);
        TextView tv_pending = holder.getView(R.id.tv_pending);
        View ll_total_commission_2 = holder.getView(R.id.ll_total_commission_2);
        TextView tv_total_commission_2 = holder.getView(R.id.tv_total_commission_2);
        TextView tv_detail_2 = holder.getView(R.id.tv_detail_2);

        /**
         * 推荐报备
         */
        if ("1".equals(item.itemType)){
            //判断推荐信息显示
            rvUntraded.setVisibility(View.VISIBLE);
            // Hiding the other block is required: a holder last bound to a traded item would
            // otherwise show both.
            ll_traded.setVisibility(View.GONE);
            //推荐信息展开、收起按钮
            rv_detail.setVisibility(item.isShow?View.VISIBLE:View.GONE);
            iv_expand.setImageResource(item.isShow?R.mipmap.icon_expand_yellow:R.mipmap.icon_expand);
            tv_expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle reads the view's current visibility, not item.isShow, and then
                    // writes the result back to isShow so that a later convert restores the same
                    // state.
                    rv_detail.setVisibility(rv_detail.getVisibility() == View.VISIBLE?View.GONE:View.VISIBLE);
                    iv_expand.setImageResource(rv_detail.getVisibility() == View.VISIBLE?R.mipmap.icon_expand_yellow:R.mipmap.icon_expand);
                    item.isShow = rv_detail.getVisibility()==View.VISIBLE;
                }
            });
            //推荐信息对象赋值
            tv_reservation_time.setText(DateUtils.formatDate(item.itemData.reservationTime,"yyyy/MM/dd HH:mm"));
            // Builds "city county" and adds " region" only when regionName is non-empty, so no
            // trailing space appears.
            String address = item.itemData.cityName+" "+item.itemData.countyName;
            if (!TextUtils.isEmpty(item.itemData.regionName)){
                address = address+" "+item.itemData.regionName;
            }
            tv_address.setText(address);
            tv_project_name.setText(item.itemData.projectName);
            tv_lease_type.setText(FlexValueUtils.codeToName(item.itemData.leaseType,flexValues));
            //租金范围
            if (null != item.itemData.minRent && item.itemData.minRent.equals(item.itemData.maxRent)){
                tv_rent.setText(item.itemData.maxRent+"元");
            }else if (TextUtils.isEmpty(item.itemData.maxRent)){
                tv_rent.setText(item.itemData.minRent+"元以上");
            }else if ("0".equals(item.itemData.minRent)){
                tv_rent.setText(item.itemData.maxRent+"元以下");
            }else{
                tv_rent.setText(item.itemData.minRent+"-"+item.itemData.maxRent+"元");
            }
            // When both bounds are null, the empty-max branch above still sets text, but this line
            // hides the whole rent row.
            ll_rent.setVisibility(item.itemData.minRent==null&&item.itemData.maxRent==null?View.GONE:View.VISIBLE);
            //房号
            if (!TextUtils.isEmpty(item.itemData.houseFullName)){
                rv_house.setVisibility(View.VISIBLE);
                tv_house_name.setText(item.itemData.houseFullName);
            }else{
                rv_house.setVisibility(View.GONE);
            }
            tv_reservation_date.setText(DateUtils.formatDate(item.itemData.reservationDate,"yyyy/MM/dd"));
            //判断是否分配指引人
            if (TextUtils.isEmpty(item.itemData.guideUserName)||"1".equals(item.itemData.status)){
                tv_guide_name.setText("分配中");
            }else{
                tv_guide_name.setText(item.itemData.guideUserName);
            }
            //判断是否有备注
            if (TextUtils.isEmpty(item.itemData.remark)){
                tv_remark.setVisibility(View.GONE);
            }else{
                tv_remark.setVisibility(View.VISIBLE);
                tv_remark.setText(item.itemData.remark);
            }
            /*
             * 判断是否显示撤销按钮
             */
            if ("1".equals(item.itemData.status)){
                //撤销按钮
                tv_cancel.setVisibility(View.VISIBLE);
                tv_cancel.setText("撤销推荐");
                tv_cancel.setTextColor(context.getResources().getColor(R.color.orange));
                // Clickability is restored explicitly because status "3" turns it off, and the
                // holder may be reused from such a row.
                tv_cancel.setClickable(true);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts the entity itself, so a subscriber receives the whole item,
                        // including itemData.status, and not just an id.
                        RxBus.getInstance().post(item);
                    }
                });
            }else if("2".equals(item.itemData.status)){
                tv_cancel.setVisibility(View.GONE);
            }else if("3".equals(item.itemData.status)){
                //已失效
                tv_cancel.setVisibility(View.VISIBLE);
                tv_cancel.setText("已失效");
                tv_cancel.setTextColor(context.getResources().getColor(R.color.hint_textcolor));
                // Status "3" keeps the label visible in the hint colour but sets no new listener;
                // a recycled listener may remain attached while clicks are disabled.
                tv_cancel.setClickable(false);
            }else{
                tv_cancel.setVisibility(View.GONE);
            }
        }else{//成交项目
            rvUntraded.setVisibility(View.GONE);
            ll_traded.setVisibility(View.VISIBLE);
            // Same isShow-driven expand state as the untraded block, using the second set of
            // detail views.
            rv_detail_2.setVisibility(item.isShow?View.VISIBLE:View.GONE);
            iv_expand_2.setImageResource(item.isShow?R.mipmap.icon_expand_yellow:R.mipmap.icon_expand);
            tv_expand_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rv_detail_2.setVisibility(rv_detail_2.getVisibility() == View.VISIBLE?View.GONE:View.VISIBLE);
                    iv_expand_2.setImageResource(rv_detail_2.getVisibility() == View.VISIBLE?R.mipmap.icon_expand_yellow:R.mipmap.icon_expand);
                    item.isShow = rv_detail_2.getVisibility()==View.VISIBLE;
                }
            });
            //成交项目对象赋值
            tv_sign_date_2.setText(DateUtils.formatDate(item.itemData.signDate,"yyyy/MM/dd"));
            tv_project_name_2.setText(item.itemData.projectName);
            // Amounts pass through NumberUtils.stripTrailingZeros before the unit is appended, so
            // a value such as 3000.00 can display without surplus decimals.
            tv_month_rent_2.setText(NumberUtils.stripTrailingZeros(item.itemData.monthRent)+"元/月");
            tv_total_rent_2.setText(NumberUtils.stripTrailingZeros(item.itemData.totalRent)+"元");
            // Start and end dates are shown as the raw strings from the entity, joined by 至,
            // without DateUtils formatting.
            tv_lease_date.setText(item.itemData.startDate+"至"+item.itemData.endDate);
            /*
             * 推荐佣金结算状态 0 缴费中 1 已结算 2 已失效
             */
            if ("0".equals(item.itemData.commissionStatus)){
                // Pending and expired states hide all three commission rows and the detail link
                // and show only the tv_pending message.
                ll_rec_commission_2.setVisibility(View.GONE);
                ll_guide_commission_2.setVisibility(View.GONE);
                ll_total_commission_2.setVisibility(View.GONE);
                tv_pending.setVisibility(View.VISIBLE);
                tv_pending.setText("租客缴费中，佣金即将到账");
                tv_detail_2.setVisibility(View.GONE);
            }else if("1".equals(item.itemData.commissionStatus)){
                // Settled state: the recommender and guide commission rows each appear only when
                // their amount is non-empty, while the total row and detail link are always shown.
                tv_pending.setVisibility(View.GONE);
                //判断是否有推荐经纪人佣金
                if (!TextUtils.isEmpty(item.itemData.recCommission)){
                    ll_rec_commission_2.setVisibility(View.VISIBLE);
                    tv_rec_commission_2.setText(NumberUtils.stripTrailingZeros(item.itemData.recCommission)+"元 （未计税）");
                }else{
                    ll_rec_commission_2.setVisibility(View.GONE);
                }
                //判断是否有指引经纪人佣金
                if (!TextUtils.isEmpty(item.itemData.guideCommission)){
                    ll_guide_commission_2.setVisibility(View.VISIBLE);
                    tv_guide_commission_2.setText(NumberUtils.stripTrailingZeros(item.itemData.guideCommission)+"元 （未计税）");
                }else{
                    ll_guide_commission_2.setVisibility(View.GONE);
                }
                ll_total_commission_2.setVisibility(View.VISIBLE);
                tv_total_commission_2.setText(NumberUtils.stripTrailingZeros(item.itemData.totalCommission)+"元");
                tv_detail_2.setVisibility(View.VISIBLE);
            }else if ("2".equals(item.itemData.commissionStatus)){
                ll_rec_commission_2.setVisibility(View.GONE);
                ll_guide_commission_2.setVisibility(View.GONE);
                ll_total_commission_2.setVisibility(View.GONE);
                tv_pending.setVisibility(View.VISIBLE);
                tv_pending.setText("推荐信息已失效，无法获取佣金");
                tv_detail_2.setVisibility(View.GONE);
            }
            // The listener is attached in every traded case even when tv_detail_2 is hidden; it
            // starts CommissionDetailActivity without passing anything from this item.
            tv_detail_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, CommissionDetailActivity.class));
                }
            });
        }
    }

    //条目布局
    @Override
    public int getLayoutId() {
        return R.layout.rv_item_rec_project;
    }
}
