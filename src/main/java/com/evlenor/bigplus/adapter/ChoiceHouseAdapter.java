/*
 * Shows one text row per house, its houseAddress, coloured by the entity's choice flag; the row
 * layout is shared with ChoiceProjectAdapter.
 */
package com.evlenor.bigplus.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.agent.ChoiceHouseEntity;

public class ChoiceHouseAdapter extends BaseRecyclerAdapter<ChoiceHouseEntity> {

    public ChoiceHouseAdapter(Context context, int headerCount) {
        super(context, headerCount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_choice_project;
    }

    @Override
    public void convert(ViewHolder holder, ChoiceHouseEntity item, int position) {
        TextView tvName = holder.getView(R.id.tv_choice_name);
        // Both branches set a colour, so a recycled row never keeps the previous item's highlight:
        // colorPrimary when chosen, colorDark otherwise.
        if (item.choice) {
            tvName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            tvName.setTextColor(context.getResources().getColor(R.color.colorDark));
        }

        tvName.setText(item.houseAddress);
    }
}
