/*
 * Binds stored-value card entries into list rows and lets the user expand or collapse each row's
 * detail section. convert fills every view from the entity. It also registers this adapter as the
 * click listener on both the arrow and the detail text, tagging each with the row position.
 * onClick reads that tag, flips the entity's open flag in the shared data list and rebinds with
 * notifyDataSetChanged, so the next convert shows or hides the detail layout and swaps the arrow
 * icon. The expanded state lives in the entities rather than in the views, and code-to-name
 * lookups go through the FlexValuesPresenter given at construction.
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
 * 储值卡
 */
public class BalanceCouponAdapter extends BaseRecyclerAdapter<CanUseCardCouponsEntity> implements View.OnClickListener {

    /**
     * The presenter resolves deductible and discount codes into names in convert.
     */
    public BalanceCouponAdapter(Context context, int headerCount, FlexValuesPresenter presenter) {
        super(context, headerCount);
        this.presenter = presenter;
    }

    /**
     * Set once in the constructor and read on every bind of a row, so it has to be non-null before
     * the first row is shown.
     */
    private FlexValuesPresenter presenter;

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The tag is the position set on both iv_roll and tv_roll_detailed in convert. Either
        // view toggles the same flag.
        int index = (int) view.getTag();
        switch (view.getId()) {
            case R.id.iv_roll:
            case R.id.tv_roll_detailed:
                // Flipping the flag on the entity instead of changing views directly keeps the
                // state right when this row's views are later recycled for another position.
                // notifyDataSetChanged rebinds every row, not just the tapped one.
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
        return R.layout.item_layout_balance_cards_item;
    }

    /**
     * Sets both outcomes of every visibility, icon, color and text choice on each call, because a
     * recycled holder may still show another entity's state.
     */
    @Override
    public void convert(ViewHolder holder, CanUseCardCouponsEntity entity, int position) {

        TextView storeNameText = holder.getView(R.id.tv_store_name);
        TextView cardBalanceText = holder.getView(R.id.tv_card_balance);
        TextView rollDetailed = holder.getView(R.id.tv_roll_detailed);
        TextView deductibleItem = holder.getView(R.id.tv_deductible_item);
        TextView validityDate = holder.getView(R.id.tv_validity_date);
        TextView couponMutex = holder.getView(R.id.tv_coupon_mutex);
        TextView useOnce = holder.getView(R.id.tv_use_once);
        TextView cardNo = holder.getView(R.id.tv_coupon_number);
        TextView usableProject = holder.getView(R.id.tv_usable_project);
        ImageView ivRoll = holder.getView(R.id.iv_roll);
        LinearLayout llDeta = holder.getView(R.id.ll_detailed_details);
        ImageView isChecked = holder.getView(R.id.img_is_checked);
        ImageView ivChoice = holder.getView(R.id.iv_chice_icon);
        ImageView clockStamp = holder.getView(R.id.img_clock_stamp);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) clockStamp.getLayoutParams();
        // The stamp's left margin follows the screen width. With a 1080 px screen and 80 dp = 240
        // px at density 3, (1080 − 240) × 0.54 = 453.6, which truncates to 453 px. The layout
        // params object is edited in place.
        params.leftMargin = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(80)) * 0.54);
        // Only an activated value of exactly 1 hides the stamp; any other value, 0 included, shows
        // it.
        if (entity.getActivated() == 1) {
            clockStamp.setVisibility(View.GONE);
        } else {
            clockStamp.setVisibility(View.VISIBLE);
        }
        String formate = "yyyy/MM/dd";
        // Start and end are epoch milliseconds. The text is the start date, a dash, then either
        // the end date or the fixed no-expiry label when endDate is 0 or negative.
        String vdStr = DateUtils.formatDate(new Date(entity.getStartDate()), formate) + "-";
        if (entity.getEndDate() > 0) {
            vdStr += DateUtils.formatDate(new Date(entity.getEndDate()), formate);
        } else {
            vdStr += "长期有效";
        }
        validityDate.setText(String.valueOf(vdStr));
        cardNo.setText("编号：" + entity.getCardNo());
        couponMutex.setText(entity.isRepeat() ? "可叠加" : "不可叠加");
        useOnce.setText(entity.isMultipleUse() ? "可重复使用" : "仅一次使用");
        isChecked.setVisibility(entity.isChecked() ? View.VISIBLE : View.GONE);
        // canChoice picks the selected radio icon and one text color for name, date and number, or
        // else the plain icon and a second color. The check mark is driven separately by
        // isChecked.
        if (entity.isCanChoice()) {
            ivChoice.setImageResource(R.drawable.icon_radio_card_selected);
            storeNameText.setTextColor(context.getResources().getColor(R.color.color_00aea9));
            validityDate.setTextColor(context.getResources().getColor(R.color.color_00aea9));
            cardNo.setTextColor(context.getResources().getColor(R.color.color_00aea9));
        } else {
            ivChoice.setImageResource(R.drawable.icon_radio_card);
            storeNameText.setTextColor(context.getResources().getColor(R.color.color_dde6e6));
            validityDate.setTextColor(context.getResources().getColor(R.color.color_dde6e6));
            cardNo.setTextColor(context.getResources().getColor(R.color.color_dde6e6));
        }
        if (entity.isOpenBottomDesc()) {
            llDeta.setVisibility(View.VISIBLE);
            ivRoll.setImageResource(R.drawable.icon_arrow_up_2);
        } else {
            llDeta.setVisibility(View.GONE);
            ivRoll.setImageResource(R.drawable.icon_arrow_down_2);
        }
        // Fixed-amount cards show the balance with a currency sign, the deductible item names and
        // the usable project. Other cards show their description and a discount name in the detail
        // text, and hide the arrow.
        if (entity.isFixedAmount()) {
            ivRoll.setVisibility(View.VISIBLE);
            cardBalanceText.setText(String.valueOf("￥" + entity.getBalance()));
            // Deductible codes arrive as one comma-separated string. Each is resolved to a name
            // and joined with the list separator between a fixed prefix and suffix, so "a,b"
            // yields prefix + name(a) + separator + name(b) + suffix.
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
            rollDetailed.setText("抵扣详情");
            usableProject.setText(entity.getUsableProject());
            usableProject.setVisibility(ObjectUtils.isNotEmpty(entity.getUsableProject()) ? View.VISIBLE : View.GONE);
        } else {
            // Clearing the deductible and usable-project views here stops a recycled holder from
            // still showing a fixed-amount row's values.
            ivRoll.setVisibility(View.GONE);
            deductibleItem.setText("");
            usableProject.setText("");
            usableProject.setVisibility(View.GONE);
            cardBalanceText.setText(String.valueOf(entity.getDescription()));
            rollDetailed.setText(String.valueOf(presenter.getNameByCode("1000107", entity.getDiscount())));
        }
        // Tags are rewritten on every bind so a recycled view reports its current position to
        // onClick.
        rollDetailed.setTag(position);
        rollDetailed.setOnClickListener(this);
        ivRoll.setTag(position);
        ivRoll.setOnClickListener(this);

        LinearLayout itemView = (LinearLayout) holder.getConvertView();
        RecyclerView.LayoutParams pp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Only the last data row gets a bottom margin of 80; every other row is reset to 0 so a
        // former last row loses it after recycling. setMargins takes pixels, so the physical gap
        // varies with screen density.
        if (position == data.size() - 1) {
            pp.setMargins(pp.leftMargin, pp.topMargin, pp.rightMargin, 80);
        } else {
            pp.setMargins(pp.leftMargin, pp.topMargin, pp.rightMargin, 0);
        }
    }

}
