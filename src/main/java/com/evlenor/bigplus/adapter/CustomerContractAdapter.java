/*
 * Binds one signed-contract card per CustomerContractEntity: sign date, project, monthly rent,
 * total rent, commission period and the reward it earns. The rewardMethod code sets the wording
 * throughout: "2" means the reward is a coupon, anything else a commission. Optional recommend and
 * guide rewards are hidden when empty, and commissionStatus chooses between a paid total and a
 * pending or expired notice.
 */
package com.evlenor.bigplus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.agent.CustomerContractEntity;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigpluslib.utils.DateUtils;

public class CustomerContractAdapter extends BaseRecyclerAdapter<CustomerContractEntity> {

    public CustomerContractAdapter(Context context, int headerCount) {
        super(context, headerCount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_customer_contract;
    }

    @Override
    public void convert(ViewHolder holder, CustomerContractEntity item, int position) {
        View vItem, llRecommendCommission, llGuideCommission, llCommissionPayed;
        TextView tvTime, tvProjectName, tvMonthlyMoney, tvSurplusMoney, tvCommissionTerm,
                tvRecommendCommission, tvGuideCommission, tvSumCommission, tvRemainTime;

        vItem = holder.getView(R.id.v_item);
        tvTime = holder.getView(R.id.tv_contract_time);
        tvProjectName = holder.getView(R.id.tv_contract_project_name);
        tvMonthlyMoney = holder.getView(R.id.tv_contract_monthly_money);
        tvSurplusMoney = holder.getView(R.id.tv_surplus_money);
        tvCommissionTerm = holder.getView(R.id.tv_commission_term);
        llRecommendCommission = holder.getView(R.id.ll_recommend_commission);
        tvRecommendCommission = holder.getView(R.id.tv_recommend_commission);
        llGuideCommission = holder.getView(R.id.ll_guide_commission);
        tvGuideCommission = holder.getView(R.id.tv_guide_commission);
        llCommissionPayed = holder.getView(R.id.ll_commission_payed);
        tvSumCommission = holder.getView(R.id.tv_sum_commission);
        tvRemainTime = holder.getView(R.id.tv_remain_time);

        TextView tvSurplusMoneyLabel = holder.getView(R.id.tv_surplus_money_label);
        TextView tvGuideCommissionLabel = holder.getView(R.id.tv_guide_commission_label);
        TextView tvRecommendCommissionLabel = holder.getView(R.id.tv_recommend_commission_label);
        // rewardMethod must be non-null here, since equals is called on it; with "2" the three
        // labels read total coupon, guided-viewing coupon and recommendation coupon instead of the
        // commission versions.
        tvSurplusMoneyLabel.setText(item.rewardMethod.equals("2") ? "合计优惠券" : "合计佣金");
        tvGuideCommissionLabel.setText(item.rewardMethod.equals("2") ? "带看优惠券" : "带看佣金");
        tvRecommendCommissionLabel.setText(item.rewardMethod.equals("2") ? "推荐优惠券" : "推荐佣金");

        // The divider is hidden only on the last row: if getItemCount() returns 5, position 4
        // hides it and positions 0 to 3 show it.
        vItem.setVisibility((position == getItemCount() - 1) ? View.GONE : View.VISIBLE);
        tvTime.setText(DateUtils.formatDate(item.signDate, "yyyy/MM/dd"));
        tvProjectName.setText(item.projectName);
        tvMonthlyMoney.setText(NumberUtils.stripTrailingZeros(item.monthRent) + "元/月");
        // totalRent, startDate and endDate are shown exactly as given, unlike monthRent, which
        // goes through NumberUtils.stripTrailingZeros.
        tvSurplusMoney.setText(item.totalRent + "元");
        tvCommissionTerm.setText(item.startDate + "至" + item.endDate);
        // A null or empty reward string hides its whole line, and the guide reward below gets the
        // same test.
        if (TextUtils.isEmpty(item.recCommission)) {
            llRecommendCommission.setVisibility(View.GONE);
        } else {
            llRecommendCommission.setVisibility(View.VISIBLE);
            tvRecommendCommission.setText(NumberUtils.stripTrailingZeros(item.recCommission) + "元");
        }
        if (TextUtils.isEmpty(item.guideCommission)) {
            llGuideCommission.setVisibility(View.GONE);
        } else {
            llGuideCommission.setVisibility(View.VISIBLE);
            tvGuideCommission.setText(NumberUtils.stripTrailingZeros(item.guideCommission) + "元");
        }
        // Status "0" means the tenant is still paying, and the notice says the coupon or
        // commission will arrive soon; "1" means paid, so totalCommission is shown; "2" means the
        // recommendation has expired, and the notice says the reward can no longer be obtained.
        if ("0".equals(item.commissionStatus)) {
            llCommissionPayed.setVisibility(View.GONE);
            tvRemainTime.setVisibility(View.VISIBLE);
            tvRemainTime.setText("租客缴费中，" + ((item.rewardMethod.equals("2")) ? "优惠券" : "佣金") + "即将到账");
        } else if ("1".equals(item.commissionStatus)) {
            llCommissionPayed.setVisibility(View.VISIBLE);
            tvRemainTime.setVisibility(View.GONE);

            tvSumCommission.setText(NumberUtils.stripTrailingZeros(item.totalCommission) + "元");
        } else if ("2".equals(item.commissionStatus)) {
            llCommissionPayed.setVisibility(View.GONE);
            tvRemainTime.setVisibility(View.VISIBLE);
            tvRemainTime.setText("推荐信息已失效，无法获取" + ((item.rewardMethod.equals("2")) ? "优惠券" : "佣金"));
        }
    }

}
