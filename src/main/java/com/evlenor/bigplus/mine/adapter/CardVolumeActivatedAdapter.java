/*
 * Binds service card-voucher entities into list rows, styling each row as activated or not and
 * showing its validity range, card number, stacking and reuse flags. Fixed-amount cards show a
 * balance and the deduction types, turned from codes into names by the presenter; other cards show
 * a description and a discount name. The expanded or collapsed state of a row's detail block is
 * stored on the entity. Tapping the arrow or the discount text flips that flag and redraws every
 * row, and convert reads the flag back.
 */
package com.evlenor.bigplus.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.mine.CardVolumeEntity;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Date;

/**
 * @function 功能描述:服务卡券未激活、已激活
 */
public class CardVolumeActivatedAdapter extends BaseRecyclerAdapter<CardVolumeEntity> implements View.OnClickListener {
    /**
     * Turns codes into display names through getNameByCode, which takes a dictionary code and a
     * value; it is used for deduction types and discounts.
     */
    private FlexValuesPresenter presenter;

    public CardVolumeActivatedAdapter(Context context, int headerCount , FlexValuesPresenter presenter) {
        super(context, headerCount);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_card_volume_layout;
    }

    @Override
    public void convert(ViewHolder holder, CardVolumeEntity data, int position) {
        TextView tvMoneyCount = holder.getView(R.id.tv_card_money);
        TextView tvExemptionDesc = holder.getView(R.id.tv_card_exemption_desc);
        TextView tvUseDesc = holder.getView(R.id.tvCardUseDesc);
        TextView tvUsableProject = holder.getView(R.id.tv_usable_project);
        TextView tvDateValid = holder.getView(R.id.tv_card_use_date);
        TextView tvLaminate = holder.getView(R.id.tvCardLaminate);
        TextView tvRepeatUse = holder.getView(R.id.tvCardRepeatUse);
        TextView tvCardVolume = holder.getView(R.id.tvMineCardVolume);
        TextView tvDiscountValue = holder.getView(R.id.tv_mine_card_discount_amount);
        ImageView imgArrow = holder.getView(R.id.img_arrow);
        LinearLayout linearLayoutDivide = holder.getView(R.id.linearLayoutDivide);
        //已失效
        ImageView imgExpired = holder.getView(R.id.imgExpired);
        //未激活、已激活
        ImageView imgStamp = holder.getView(R.id.imgStamp);

        // The cast needs the badge's parent to be a FrameLayout, or it throws ClassCastException.
        // The margin is (screen width − 80dp) × 0.54: on a 1080px screen at density 3, (1080 −
        // 240) × 0.54 = 453.6, truncated to 453px.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imgExpired.getLayoutParams();
        int defaultWidth = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(80)) * 0.54);
        layoutParams.leftMargin = defaultWidth;

        //已失效
        imgExpired.setVisibility(data.getActivated() == 1 ? View.GONE : View.VISIBLE);
        //未激活、已激活
        imgStamp.setImageResource(data.getActivated() == 1 ? R.drawable.card_volume_activated : R.drawable.card_volume_un_activated);

        tvCardVolume.setTextColor(ContextCompat.getColor(context, data.getActivated() == 1 ? R.color.colorText : R.color.colorTextGray));
        tvLaminate.setTextColor(ContextCompat.getColor(context, data.getActivated() == 1 ? R.color.colorText : R.color.colorTextGray));
        tvDateValid.setTextColor(ContextCompat.getColor(context, data.getActivated() == 1 ? R.color.colorText : R.color.colorTextGray));
        String title;
        // Start and end are epoch milliseconds. An end of 0 or less means open-ended, so a start
        // alone gives "2023/01/05-长期有效" instead of "start-end".
        String startDate = DateUtils.formatDate(new Date(data.getStartDate()), "yyyy/MM/dd") + "-";
        if (data.getEndDate() > 0) {
            String endDate = DateUtils.formatDate(new Date(data.getEndDate()), "yyyy/MM/dd");
            title = startDate + endDate;
        } else {
            title = startDate + "长期有效";
        }
        tvDateValid.setText(String.valueOf(title));
        tvLaminate.setText("编号：" + data.getCardNo());

        tvRepeatUse.setText(data.isRepeat() ? "可叠加" : "不可叠加");
        tvUseDesc.setText(data.isMultipleUse() ? "可重复使用" : "仅一次使用");

        // Both branches set visibility and the icon, because recycled rows would otherwise keep
        // another card's expanded state.
        if (data.isOpenBottomDesc()) {
            //展开状态
            linearLayoutDivide.setVisibility(View.VISIBLE);
            imgArrow.setImageResource(R.drawable.ic_arrow_up);
        } else {
            //关闭状态
            linearLayoutDivide.setVisibility(View.GONE);
            imgArrow.setImageResource(R.drawable.ic_arrow_down);
        }

        // Balance, deduction summary and usable project only apply to fixed-amount cards. The else
        // branch clears them so a recycled row does not show stale values.
        if (data.isFixedAmount()) {
            //抵扣金额
            imgArrow.setVisibility(View.VISIBLE);
            tvMoneyCount.setText(String.valueOf("￥" + NumberUtils.formatAmount(data.getBalance())));
            //抵扣类型
            String deductible = data.getDeductibles();
            // getDeductibles must be non-null here. With "A,B" the loop builds "支持" + name(A) +
            // "、" + name(B), and the line after appends "抵扣".
            String us[] = deductible.split(",");
            String desc = "支持";
            int Lenght = us.length;
            if (Lenght > 0) {
                for (int i = 0; i < Lenght; i++) {
                    if (i != 0) {
                        desc = desc + "、";
                    }
                    String splits = us[i];
                    String deductLabel = presenter.getNameByCode("1000106", splits);
                    desc = desc + deductLabel;
                }
            }
            tvExemptionDesc.setText(String.valueOf(desc + "抵扣"));
            tvDiscountValue.setText("抵扣详情");
            tvUsableProject.setText(data.getUsableProject());
            // The usable-project line is hidden when the value is null or empty.
            tvUsableProject.setVisibility(ObjectUtils.isNotEmpty(data.getUsableProject()) ? View.VISIBLE : View.GONE);
        } else {
            //抵扣折扣
            imgArrow.setVisibility(View.GONE);
            tvMoneyCount.setText(String.valueOf(data.getDescription()));
            tvDiscountValue.setText(String.valueOf(presenter.getNameByCode("1000107", data.getDiscount())));
            tvExemptionDesc.setText("");
            tvUsableProject.setText("");
            tvUsableProject.setVisibility(View.GONE);
        }

        // The position stored in the tag is what onClick uses to find the entity, so it must be
        // reset on every bind.
        tvDiscountValue.setTag(position);
        tvDiscountValue.setOnClickListener(this);
        imgArrow.setTag(position);
        imgArrow.setOnClickListener(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Reads back the Integer tag set in convert and uses it to index the adapter's data list.
        int position = (int) view.getTag();
        switch (view.getId()) {
            case R.id.img_arrow:
            case R.id.tv_mine_card_discount_amount:
                // Flips the flag on the entity. notifyDataSetChanged then rebinds every row, so
                // convert redraws the arrow and detail block.
                data.get(position).setOpenBottomDesc(!data.get(position).isOpenBottomDesc());
                notifyDataSetChanged();
                break;

        }
        // Reports the click to the Sensors analytics SDK after the toggle has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
