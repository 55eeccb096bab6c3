/*
 * Shows customers who can be picked for a recommendation, each with an icon, a name and a
 * gender-prefixed mobile number; the choice flag switches the row between a checked and an
 * unchecked look.
 */
package com.evlenor.bigplus.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.agent.RcommendationCustomersEntity;
import com.evlenor.bigpluslib.widget.CircleImageView;

/**
 * Recommend Customer Adapter
 */

public class RecommendCustomerAdapter extends BaseRecyclerAdapter<RcommendationCustomersEntity> {

    public RecommendCustomerAdapter(Context context, int headerCount) {
        super(context, headerCount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_recommend_customer;
    }

    @Override
    public void convert(ViewHolder holder, RcommendationCustomersEntity item, int position) {
        CircleImageView ivCustomer = holder.getView(R.id.iv_customer);
        TextView tv_customer_name = holder.getView(R.id.tv_customer_name);
        TextView tv_customer_mobile = holder.getView(R.id.tv_customer_mobile);
        // Chosen rows get the checked icon and colorPrimary for both texts, and other rows get the
        // unchecked icon, a colorDark name and a colorLight mobile. Every view is set in both
        // branches, so recycled rows are fully reset.
        if (item.choice) {
            ivCustomer.setImageResource(R.drawable.ic_customer_male_checked);
            tv_customer_name.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            tv_customer_mobile.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            ivCustomer.setImageResource(R.drawable.ic_customer_male_unchecked);
            tv_customer_name.setTextColor(context.getResources().getColor(R.color.colorDark));
            tv_customer_mobile.setTextColor(context.getResources().getColor(R.color.colorLight));
        }

        tv_customer_name.setText(item.customerName);
        // Gender "1" prints female, and every other value, null included, prints male, before the
        // mobile number.
        tv_customer_mobile.setText(("1".equals(item.gender)?"女":"男")+item.mobileNum);
    }
}
