/*
 * Shows rent-channel choices as a list with no header rows. Each row is a text label whose
 * selected state mirrors the entity's select flag, so state-based styling in the row layout can
 * mark the chosen channel.
 */
package com.evlenor.bigplus.adapter.house;

import android.content.Context;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.house.RentRuleEntity;

public class RentRuleAdapter2 extends BaseRecyclerAdapter<RentRuleEntity> {

    public RentRuleAdapter2(Context context) {
        super(context, 0);
    }

    @Override
    public void convert(ViewHolder holder, RentRuleEntity entity, int position) {
        TextView tvRentChannel = holder.getView(R.id.tv_rent_channel);
        tvRentChannel.setText(entity.txt);
        // Set on every bind so a reused row never keeps the selection of the item it showed
        // before.
        tvRentChannel.setSelected(entity.select);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rent_channel_item;
    }
}
