/*
 * Binds each rent rule option into the tvOption view of the option layout. The text comes from
 * txt, and the chosen state is shown through View.setSelected, so the layout's resources decide
 * how a selected option looks.
 */
package com.evlenor.bigplus.adapter.house;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.house.RentRuleEntity;

/**
 * Rent rule options. headerCount is always 0.
 */
public class RentRuleOptionAdapter extends BaseRecyclerAdapter<RentRuleEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.item_rent_rule_option;
    }

    public RentRuleOptionAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public void convert(@NonNull ViewHolder holder, RentRuleEntity item, int position) {
        TextView textView = holder.getView(R.id.tvOption);
        textView.setText(item.txt);
        // Set on every bind, so a recycled row drops the previous option's selected state.
        textView.setSelected(item.select);
    }

}
