/*
 * Binds each rent rule's text and shows its chosen state through View.setSelected, unlike
 * HouseTypeAdapter, which sets colors itself. The look of a selected row is therefore left to the
 * layout's resources.
 */
package com.evlenor.bigplus.adapter.house;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.house.RentRuleEntity;

/**
 * Rent rule items. headerCount is always 0.
 */
public class RentRuleAdapter extends BaseRecyclerAdapter<RentRuleEntity> {

    public RentRuleAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_rent_filter_rule;
    }

    @Override
    public void convert(@NonNull ViewHolder holder, RentRuleEntity item, int position) {
        TextView textView = holder.getView(R.id.text);
        textView.setText(item.txt);
        // Set on every bind, so a recycled row drops the previous item's selected state.
        textView.setSelected(item.select);
    }

}
