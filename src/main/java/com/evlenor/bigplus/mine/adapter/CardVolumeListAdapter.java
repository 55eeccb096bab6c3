/*
 * Binds voucher cards for a list screen. Each row gets a validity range, stacking and reuse
 * labels, and either a fixed amount with its channel names or a discount description with its
 * channel name; FlexValuesPresenter resolves the codes. Whether a card's deduction details are
 * open is held in the entity's openBottomDesc flag: a tap flips the flag and redraws the list, and
 * convert shows or hides the details from it.
 */
package com.evlenor.bigplus.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.mine.CardVolumeEntity;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Date;

/**
 * <代金券Adapter>
 *
 * code: 1000106 抵扣渠道   1000107 折扣渠道
 */

public class CardVolumeListAdapter extends BaseRecyclerAdapter<CardVolumeEntity> implements View.OnClickListener {

    /**
     * Resolves channel codes to names on each bind; it must be non-null before rows are drawn.
     */
    private FlexValuesPresenter presenter;


    public CardVolumeListAdapter(Context context, int headerCount, FlexValuesPresenter presenter) {
        super(context, headerCount);
        this.presenter = presenter;
    }


    /**
     * Validity reads start date, hyphen, end date; an end date of zero or less is replaced by
     * "长期有效", so an entity with end 0 shows its start date followed by "-长期有效".
     */
    @Override
    public void convert(ViewHolder mHolder, final CardVolumeEntity entity, int position) {
        TextView money = mHolder.getView(R.id.money);
        TextView channel = mHolder.getView(R.id.channel);
        TextView condition = mHolder.getView(R.id.condition);
        TextView useRange = mHolder.getView(R.id.use_range);
        TextView num = mHolder.getView(R.id.num);
        TextView time = mHolder.getView(R.id.time); // 使用时间
        TextView duplication = mHolder.getView(R.id.duplication); // 是否可叠加
        TextView oneTime = mHolder.getView(R.id.one_time); // 是一次使用还是可重复使用

        ImageView channelArrowIv = mHolder.getView(R.id.channel_arrow_iv);
        LinearLayout cardRelativeLayout = mHolder.getView(R.id.ll_card);
        LinearLayout deductionLayout = mHolder.getView(R.id.deduction_layout);
        StringBuilder timeStr = new StringBuilder(DateUtils.formatDate(new Date(entity.getStartDate()), "yyyy/MM/dd") + "-");

        if (entity.getEndDate() > 0){
            timeStr.append(DateUtils.formatDate(new Date(entity.getEndDate()), "yyyy/MM/dd"));
        }else {
            timeStr.append("长期有效");
        }

        time.setText(String.valueOf(timeStr));
        duplication.setText(entity.isRepeat() ? "可叠加" : "不可叠加");
        oneTime.setText(entity.isMultipleUse() ? "可重复使用" : "仅一次使用");
        num.setText("编号：" + entity.getCardNo());

        // The details layout and the arrow icon are set in both branches so that a reused holder
        // never keeps the previous row's state.
        if (entity.isOpenBottomDesc()) {
            deductionLayout.setVisibility(View.VISIBLE);
            channelArrowIv.setImageResource(R.mipmap.personal_mine_chuandrop);
        } else {
            deductionLayout.setVisibility(View.GONE);
            channelArrowIv.setImageResource(R.mipmap.personal_mine_breakdownnormal);
        }

        // Fixed-amount cards are enabled with a visible arrow and can be expanded; discount cards
        // are disabled and the arrow is hidden.
        if (entity.isFixedAmount()) {

            channelArrowIv.setVisibility(View.VISIBLE);
            cardRelativeLayout.setEnabled(true);

            money.setText(String.valueOf("￥" + NumberUtils.stripTrailingZeros(entity.getAmount()))); //抵扣金额

            StringBuilder skqd = new StringBuilder();
            skqd.append("支持");
            //获取可用渠道
            String[] split = entity.getDeductibles().split(",");
            // Codes from the comma-separated deductibles are named under 1000106 and separated by
            // "、": "A,B" becomes "支持" + name(A) + "、" + name(B) + "抵扣". An empty string yields one
            // empty key.
            if (split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    if (i != 0) {
                        skqd.append("、");
                    }
                    String key = split[i];
                    skqd.append(presenter.getNameByCode("1000106", key));
                }
            }
            skqd.append("抵扣");
            channel.setText(String.valueOf(skqd));
            condition.setText("抵扣详情");

            useRange.setText(entity.getUsableProject());
            // An empty usable project hides the range line instead of leaving it blank.
            useRange.setVisibility(ObjectUtils.isNotEmpty(entity.getUsableProject()) ? View.VISIBLE : View.GONE);

        } else {

            channelArrowIv.setVisibility(View.GONE);
            cardRelativeLayout.setEnabled(false);

            money.setText(String.valueOf(entity.getDescription())); //折扣比例
            channel.setText(String.valueOf(presenter.getNameByCode("1000107", entity.getDiscount()))); //折扣渠道
        }
        // The stored position tells onClick which entity in data to toggle.
        cardRelativeLayout.setTag(position);
        cardRelativeLayout.setOnClickListener(this);
    }

    /**
     * Inverts the open flag of the tapped card, then redraws all rows so the details layout
     * follows it.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int position = (int) view.getTag();
        if (view.getId() == R.id.ll_card) {
            CardVolumeEntity cardVolumeEntity = data.get(position);
            cardVolumeEntity.setOpenBottomDesc(!cardVolumeEntity.isOpenBottomDesc());
            notifyDataSetChanged();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_card_volume_list;
    }
}
