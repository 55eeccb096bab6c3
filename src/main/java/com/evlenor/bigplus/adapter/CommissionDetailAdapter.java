/*
 * Binds an expandable ledger row for each CommissionDetailEntity: a header with the type name,
 * time and amount, and a detail panel below it. The three FlexValuesEntity lists passed to the
 * constructor are lookup tables that turn the entity's commissionType, rewardMethod and status
 * codes into display names. Type code "4" is a transfer-out and shows a withdrawal breakdown,
 * while every other type shows the customer, project, rent and lease breakdown. Tapping the header
 * flips the item's isShow flag and rebinds the list, which is what expands or collapses the panel.
 */
package com.evlenor.bigplus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.agent.CommissionDetailEntity;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.utils.FlexValueUtils;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CommissionDetailAdapter extends BaseRecyclerAdapter<CommissionDetailEntity> {
    /**
     * Code-to-name tables, held by reference and read by convert on every bind.
     */
    private List<FlexValuesEntity> commissionTypes, rewardMethods, statuses;

    public CommissionDetailAdapter(Context context, int headerCount, List<FlexValuesEntity> commissionTypes, List<FlexValuesEntity> rewardMethods, List<FlexValuesEntity> statuses) {
        super(context, headerCount);

        this.commissionTypes = commissionTypes;
        this.rewardMethods = rewardMethods;
        this.statuses = statuses;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_commission_detail;
    }

    @Override
    public void convert(ViewHolder holder, CommissionDetailEntity item, int position) {
        View vTop = holder.getView(R.id.v_top);
        TextView tvType, tvTime, tvLabel, tvWithdrawalAmount, tvAmountLabel;
        View llItemHeader;
        ImageView ivArrow;
        LinearLayout llDetail, llWithdrawalDetail, llCommissionDetail;
        tvType = holder.getView(R.id.tv_type);
        tvTime = holder.getView(R.id.tv_time);
        llItemHeader = holder.getView(R.id.ll_item_header);
        tvLabel = holder.getView(R.id.tv_label);
        tvWithdrawalAmount = holder.getView(R.id.tv_withdrawal_amount);
        tvAmountLabel = holder.getView(R.id.tv_amount_label);
        ivArrow = holder.getView(R.id.iv_arrow);
        llDetail = holder.getView(R.id.ll_detail);
        llWithdrawalDetail = holder.getView(R.id.ll_withdrawal_detail);
        llCommissionDetail = holder.getView(R.id.ll_commission_detail);

        // 转出明细
        TextView tvOutTurnedTaxAmount = holder.getView(R.id.tv_out_turned_tax_amount);
        TextView tvOutRealAmount = holder.getView(R.id.tv_out_real_amount);
        // 佣金
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvProjectName = holder.getView(R.id.tv_project_name);
        TextView tvMonthlyMoney = holder.getView(R.id.tv_monthly_money);
        TextView tvCommissionSum = holder.getView(R.id.tv_commission_sum);
        TextView tvLeasePeriod = holder.getView(R.id.tv_lease_period);
        TextView tvCouponType = holder.getView(R.id.tv_coupon_type);
        TextView tvStatus = holder.getView(R.id.tv_status);

        // Only the row at position 0 shows the top spacer view.
        vTop.setVisibility((position == 0) ? View.VISIBLE : View.GONE);
        // isShow drives both the detail panel and the arrow, so they always agree: an expanded
        // panel shows ic_arrow_up and a collapsed one ic_arrow_down.
        llDetail.setVisibility((item.isShow) ? View.VISIBLE : View.GONE);
        ivArrow.setImageResource((item.isShow) ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);

        // The type name is commissionType looked up in commissionTypes, and the time is formatted
        // as year/month/day with hours, minutes and seconds.
        tvType.setText(FlexValueUtils.codeToName(item.commissionType, commissionTypes));
        tvTime.setText(DateUtils.formatDate(item.time, "yyyy/MM/dd HH:mm:ss"));
        // Code "4" is the transfer-out case: the amount gets a leading minus, the label reads
        // withdrawal amount, and the panel lists the tax amount and real amount, both also shown
        // negative.
        if ("4".equals(item.commissionType)) {
            // 转出 明细展示不一样
            llWithdrawalDetail.setVisibility(View.VISIBLE);
            llCommissionDetail.setVisibility(View.GONE);

            tvLabel.setText("提取金额");
            tvWithdrawalAmount.setText("-¥" + NumberUtils.stripTrailingZeros(item.amount));

            tvAmountLabel.setText("转出明细");
            tvOutTurnedTaxAmount.setText("-¥" + NumberUtils.stripTrailingZeros(item.taxAmount));
            tvOutRealAmount.setText("-¥" + NumberUtils.stripTrailingZeros(item.realAmount));
        } else {
            llWithdrawalDetail.setVisibility(View.GONE);
            llCommissionDetail.setVisibility(View.VISIBLE);

            tvLabel.setText("佣金");
            tvWithdrawalAmount.setText("¥" + NumberUtils.stripTrailingZeros(item.amount));

            tvAmountLabel.setText("佣金明细");
            tvName.setText(item.customerName + " " + item.mobileNum);
            tvProjectName.setText(item.projectName);
            tvMonthlyMoney.setText(NumberUtils.stripTrailingZeros(item.rentAmount) + "元");
            tvCommissionSum.setText(NumberUtils.stripTrailingZeros(item.totalAmount) + "元");
            tvLeasePeriod.setText(DateUtils.formatDate(item.startDate, "yyyy/MM/dd") + "至" + DateUtils.formatDate(item.endDate, "yyyy/MM/dd"));
            tvCouponType.setText(FlexValueUtils.codeToName(item.rewardMethod, rewardMethods));
            tvStatus.setText(FlexValueUtils.codeToName(item.status, statuses));
        }

        llItemHeader
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Flips isShow on the entry in data at the bound position, then
                        // notifyDataSetChanged rebinds every row so convert redraws the panel and
                        // arrow from the new flag; without the notify the tap would change nothing
                        // on screen.
                        data.get(position).isShow = !data.get(position).isShow;
                        notifyDataSetChanged();
                        // Reports the click to the Sensors Analytics SDK after it has been
                        // handled.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
    }
}
