/*
 * Shows selectable options as rows with a checked or unchecked icon, chosen from each entity's
 * isChecked flag, next to its name. Selection is changed outside this adapter, which only reflects
 * it on bind.
 */
package com.evlenor.bigplus.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;

public class FlexValuesAdapter extends BaseRecyclerAdapter<FlexValuesEntity> {

    public FlexValuesAdapter(Context context, int headerCount) {
        super(context, headerCount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_checkbox_status;
    }

    @Override
    public void convert(ViewHolder holder, FlexValuesEntity data, int position) {
        ImageView ivChecked = holder.getView(R.id.iv_item_checkbox_checked);
        TextView tvName = holder.getView(R.id.tv_item_checkbox_name);

        // Both branches set the icon, so recycled rows never keep a previous item's state.
        if (data.isChecked) {
            ivChecked.setImageResource(R.mipmap.icon_selected);
        } else {
            ivChecked.setImageResource(R.mipmap.icon_unselected);
        }
        tvName.setText(data.name);
    }

}
