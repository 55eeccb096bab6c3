/*
 * Renders coupon rows whose look depends on two flags. A value of 1 from getActivated selects the
 * used background and grey price and hides the gift image. isFixedAmount decides whether the row
 * shows an amount with deductible categories and can be expanded. Category and discount labels are
 * resolved through the presenter's getNameByCode. The adapter is the click listener of each row's
 * background layout, with the row position kept in that view's tag. A click flips the item's
 * openBottomDesc flag and redraws every row, so convert shows or hides the bottom description.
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
 * 优惠券列表
 */
public class CouponUnusedAdapter extends BaseRecyclerAdapter<CardVolumeEntity> implements View.OnClickListener {
    /**
     * Turns codes into display names for deductible categories and discounts.
     */
    private FlexValuesPresenter cardActions;

    public CouponUnusedAdapter(Context context, int headerCount, FlexValuesPresenter shopPresenter) {
        super(context, headerCount);
        cardActions = shopPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coupons_unused;
    }

    @Override
    public void convert(ViewHolder holder, CardVolumeEntity data, int position) {
        TextView price = holder.getView(R.id.tv_item_coupons_price);//面值
        TextView cardNullnull = holder.getView(R.id.tv_item_coupons_null);
        TextView cardNum = holder.getView(R.id.tv_item_coupons_num);
        TextView couponsProject = holder.getView(R.id.tv_item_coupons_project); //适用项目
        TextView couponsNum = holder.getView(R.id.tv_item_coupons_ne); //卡券编号
        TextView couponsTime = holder.getView(R.id.tv_item_coupons_time); //卡券有效期
        TextView couponsCircles = holder.getView(R.id.tv_item_coupons_circles); //卡券可叠加
        TextView couponsOne = holder.getView(R.id.tv_item_coupons_one); //卡券可重复使用
        ImageView ivUnfold = holder.getView(R.id.iv_coupons_unfold); //卡券展开折叠
        ImageView couponsImage = holder.getView(R.id.iv_coupons_image); //卡券img
        ImageView isAcivity = holder.getView(R.id.iv_is_acivity); //卡券礼物图片
        LinearLayout llCouponsBg = holder.getView(R.id.ll_item_coupons_bg); //卡券背景图片
        LinearLayout llCouponsBDesc = holder.getView(R.id.item_coupons_desc_bottom); //卡券底部说明
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) isAcivity.getLayoutParams();
        // Places the gift image at 54% of the screen width minus 80 dp. On a 1080 px screen where
        // 80 dp is 240 px, that is (1080 - 240) * 0.54 = 453.6, truncated to 453 px.
        params.leftMargin = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(80)) * 0.54);
        // Any activation value other than 1 shows the gift image.
        isAcivity.setVisibility(data.getActivated() == 1 ? View.GONE : View.VISIBLE);  //隐藏已激活图片
        couponsImage.setImageResource(data.getActivated() == 1 ? R.mipmap.icon_shopping_coupon_bg_used : R.mipmap.icon_shopping_coupon_bg);
        price.setTextColor(ContextCompat.getColor(context, data.getActivated() == 1 ? R.color.color_50 : R.color.colorAccent));
        // Start and end are treated as epoch milliseconds. An end of 0 or less shows the
        // open-ended text instead of an end date.
        String text = DateUtils.formatDate(new Date(data.getStartDate()), "yyyy/MM/dd") + "-";
        couponsTime.setText(data.getEndDate() > 0 ? text + DateUtils.formatDate(new Date(data.getEndDate()), "yyyy/MM/dd") : text + "长期有效");
        couponsCircles.setText(data.isRepeat() ? "可叠加" : "不可叠加");
        couponsOne.setText(data.isMultipleUse() ? "可重复使用" : "仅一次使用");
        couponsNum.setText("编号：" + data.getCardNo());
        // The expansion state lives on the entity, so it survives row recycling and is re-applied
        // on every bind.
        if (data.isOpenBottomDesc()) {
            llCouponsBDesc.setVisibility(View.VISIBLE);
            ivUnfold.setImageResource(R.mipmap.icon_shopping_rise);
        } else {
            llCouponsBDesc.setVisibility(View.GONE);
            ivUnfold.setImageResource(R.mipmap.icon_shopping_down);
        }

        if (data.isFixedAmount()) {
            ivUnfold.setVisibility(View.VISIBLE);
            llCouponsBg.setEnabled(true);
            price.setText(String.valueOf("￥" + NumberUtils.stripTrailingZeros(data.getAmount())));
            // Deductible codes are comma-separated, and each one is resolved to a name. The names
            // are joined with 、 between them and wrapped in the leading 支持 and the trailing 抵扣.
            // For example, codes a,b give 支持name(a)、name(b)抵扣.
            String[] deductibles = data.getDeductibles().split(",");
            String category = "支持";
            if (deductibles.length > 0) {
                for (int i = 0; i < deductibles.length; i++) {
                    // Adds the separator before every name except the first.
                    if (i != 0) {
                        category += "、";
                    }
                    String deductible = deductibles[i];
                    category += cardActions.getNameByCode("1000106", deductible);
                }
            }
            cardNum.setText(String.valueOf(category + "抵扣"));
            cardNullnull.setText("抵扣详情");
            couponsProject.setText(data.getUsableProject());
            // Hides the project line when the text is null or empty.
            if (ObjectUtils.isNotEmpty(data.getUsableProject())) {
                couponsProject.setVisibility(View.VISIBLE);
            } else {
                couponsProject.setVisibility(View.GONE);
            }
        } else {
            ivUnfold.setVisibility(View.GONE);
            // A disabled background layout does not fire clicks, so rows without a fixed amount
            // cannot expand.
            llCouponsBg.setEnabled(false);
            price.setText(String.valueOf(data.getDescription()));
            // For these coupons the price view shows the description, and the discount code is
            // resolved to its name.
            cardNullnull.setText(String.valueOf(cardActions.getNameByCode("1000107", data.getDiscount())));
        }

        // The bind position is stored here and read back in onClick as the data index.
        llCouponsBg.setTag(position);
        //设置折叠点击事件
        llCouponsBg.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The tag holds the position from the most recent bind of this row.
        int index = (int) v.getTag();
        switch (v.getId()) {
            case R.id.ll_item_coupons_bg:

                // Toggles the entity flag and redraws all rows. The position is used as a data
                // index with no headerCount offset.
                data.get(index).setOpenBottomDesc(!data.get(index).isOpenBottomDesc());
                notifyDataSetChanged();
                break;
        }
        // Reports the click to the analytics helper after handling it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
