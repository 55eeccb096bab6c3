/*
 * Binds coupon entries into list rows where a tap on the whole row toggles its detail section.
 * convert fills the row from the entity, stores the position as the root layout's tag and attaches
 * this adapter as its click listener. onClick flips the entity's open flag and rebinds the list.
 * The root is enabled, and the arrow shown, only for fixed-amount coupons, since a disabled view
 * does not fire click events. Deductible and discount codes become display names through the
 * presenter.
 */
package com.evlenor.bigplus.adapter.service;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.service.CanUseCardCouponsEntity;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Date;

/**
 * 卡券列表适配器
 */
public class CanUseCouponAdapter extends BaseRecyclerAdapter<CanUseCardCouponsEntity> implements View.OnClickListener {

    /**
     * The presenter turns deductible and discount codes into display names in convert, so it must
     * be set before the first bind.
     */
    public CanUseCouponAdapter(Context context, int headerCount, FlexValuesPresenter presenter) {
        super(context, headerCount);
        this.presenter = presenter;
    }

    /**
     * Read on every bind and never reassigned after construction.
     */
    private FlexValuesPresenter presenter;

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The tag is the adapter position stored on ll_root in convert, which is the only view
        // given this listener.
        int index = (int) view.getTag();
        switch (view.getId()) {
            case R.id.ll_root:
                // The open flag is kept on the entity so it survives view recycling; the full
                // rebind then redraws the detail section and arrow of every row.
                data.get(index).setOpenBottomDesc(!data.get(index).isOpenBottomDesc());
                notifyDataSetChanged();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_layout_can_use_discount_item;
    }

    /**
     * Every branch sets both outcomes of each choice, so a recycled holder takes on nothing from
     * the row it showed before.
     */
    @Override
    public void convert(ViewHolder holder, CanUseCardCouponsEntity entity, int position) {
        TextView couponAmout = holder.getView(R.id.tv_coupon_amout);
        ImageView rollDetailed = holder.getView(R.id.iv_roll);
        TextView deductibleItem = holder.getView(R.id.tv_deductible_item);
        TextView useTimes = holder.getView(R.id.tv_roll_detailed);
        TextView couponNumber = holder.getView(R.id.tv_coupon_number);
        ImageView clockStamp = holder.getView(R.id.img_clock_stamp);
        TextView validityDate = holder.getView(R.id.tv_validity_date);
        TextView couponMutex = holder.getView(R.id.tv_coupon_mutex);
        TextView useOnce = holder.getView(R.id.tv_use_once);
        ImageView choiceIcon = holder.getView(R.id.img_chice_icon);
        LinearLayout llRoot = holder.getView(R.id.ll_root);
        LinearLayout llDetailedDetails = holder.getView(R.id.ll_detailed_details);
        ImageView isChecked = holder.getView(R.id.img_is_checked);

        TextView tvUsableProject = holder.getView(R.id.tv_usable_project);

        // Dates are epoch milliseconds. The text is the start date, a dash, then the end date, or
        // the no-expiry label when endDate is not positive.
        String formate = "yyyy/MM/dd";
        String vdStr = DateUtils.formatDate(new Date(entity.getStartDate()), formate) + "-";
        if (entity.getEndDate() > 0) {
            vdStr += DateUtils.formatDate(new Date(entity.getEndDate()), formate);
        } else {
            vdStr += "长期有效";
        }
        validityDate.setText(String.valueOf(vdStr));

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) clockStamp.getLayoutParams();
        // For example, a 720 px wide screen at density 2 gives (720 − 160) × 0.54 = 302.4, so the
        // stamp sits 302 px from the left.
        params.leftMargin = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(80)) * 0.54);

        // Only activated == 1 hides the stamp; all other values show it.
        if (entity.getActivated() == 1) {
            clockStamp.setVisibility(View.GONE);
        } else {
            clockStamp.setVisibility(View.VISIBLE);
        }
        couponMutex.setText(entity.isRepeat() ? "可叠加" : "不可叠加");
        useOnce.setText(entity.isMultipleUse() ? "可重复使用" : "仅一次使用");
        couponNumber.setText("编号：" + entity.getCardNo());
        isChecked.setVisibility(entity.isChecked() ? View.VISIBLE : View.GONE);
        // In this layout canChoice changes only the radio icon and the amount's text color.
        if (entity.isCanChoice()) {
            choiceIcon.setImageResource(R.drawable.icon_radio_123_selected);
            couponAmout.setTextColor(context.getResources().getColor(R.color.color_00d3aa));
        } else {
            choiceIcon.setImageResource(R.drawable.icon_radio_123);
            couponAmout.setTextColor(context.getResources().getColor(R.color.color_cccccc));
        }
        if (entity.isOpenBottomDesc()) {
            llDetailedDetails.setVisibility(View.VISIBLE);
            rollDetailed.setImageResource(R.drawable.icon_view_up);
        } else {
            llDetailedDetails.setVisibility(View.GONE);
            rollDetailed.setImageResource(R.drawable.icon_view_bottom);
        }

        // Enabling the root here is what makes the row tappable; the arrow becomes visible along
        // with it.
        if (entity.isFixedAmount()) {
            rollDetailed.setVisibility(View.VISIBLE);
            llRoot.setEnabled(true);
            couponAmout.setText(String.valueOf("￥" + entity.getAmount()));
            // Each comma-separated code is resolved to a name, and the names are joined with the
            // list separator inside a fixed prefix and suffix. For "x,y" the result is prefix,
            // name(x), separator, name(y), suffix.
            String[] ded = entity.getDeductibles().split(",");
            String content = "支持";
            if (ded.length > 0) {
                for (int j = 0; j < ded.length; j++) {
                    if (j != 0) {
                        content += "、";
                    }
                    String code = ded[j];
                    content += presenter.getNameByCode("1000106", code);
                }
            }
            content += "抵扣";
            deductibleItem.setText(String.valueOf(content));
            useTimes.setText("抵扣详情");

            tvUsableProject.setText(entity.getUsableProject());
            tvUsableProject.setVisibility(ObjectUtils.isNotEmpty(entity.getUsableProject()) ? View.VISIBLE : View.GONE);
        } else {
            // With the root disabled, taps on this row do not reach onClick, so its open flag
            // stays as it was last set.
            rollDetailed.setVisibility(View.GONE);
            llRoot.setEnabled(false);
            couponAmout.setText(String.valueOf(entity.getDescription()));
            useTimes.setText(String.valueOf(presenter.getNameByCode("1000107", entity.getDiscount())));
        }
        // Rewritten on each bind so the tag always matches the position this holder now shows.
        llRoot.setTag(position);
        llRoot.setOnClickListener(this);

        LinearLayout itemView = (LinearLayout) holder.getConvertView();
        RecyclerView.LayoutParams pp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // The last data row gets 80 px of bottom margin and all others get 0. The reset matters
        // because a recycled holder may have been the last row before.
        if (position == data.size() - 1) {
            pp.setMargins(pp.leftMargin, pp.topMargin, pp.rightMargin, 80);
        } else {
            pp.setMargins(pp.leftMargin, pp.topMargin, pp.rightMargin, 0);
        }

    }

}
