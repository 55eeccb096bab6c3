/*
 * Shows a plain list of FlexValuesEntity names, with no header rows, since it always passes 0 as
 * the header count.
 */
package com.evlenor.bigplus.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;

public class FlexValuesAdapter extends BaseRecyclerAdapter<FlexValuesEntity> {

    public FlexValuesAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_flex_values;
    }

    @Override
    public void convert(ViewHolder holder, FlexValuesEntity item, int position) {
        TextView select = holder.getView(R.id.select);

        select.setText(item.name);
        // The selected state is cleared on every bind, so a recycled row never shows up as already
        // selected.
        select.setSelected(false);
    }
}
