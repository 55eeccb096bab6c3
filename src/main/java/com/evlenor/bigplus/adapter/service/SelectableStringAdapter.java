/*
 * Shows a single-column list of strings in which the row whose position equals selectedIndex is
 * highlighted in a different text color.
 */
package com.evlenor.bigplus.adapter.service;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;


import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;

/**
 * 本Adapter为单列表单选时使用
 */

public class SelectableStringAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Fixed at construction, since nothing here changes it, so the highlight stays on the initial
     * row. It is compared with the position passed to convert.
     */
    private int selectedIndex = 0;

    public SelectableStringAdapter(Context context, int headerCount, int selectedIndex) {
        super(context, headerCount);
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_layout_selectable_string;
    }

    @Override
    public void convert(ViewHolder holder, String entity, int position) {
        TextView contentTxt = holder.getView(R.id.tv_select_text);
        // For example, a selectedIndex of 2 colors only the third data row; a value outside the
        // list's range highlights no row.
        if (selectedIndex == position) {
            contentTxt.setTextColor(Color.parseColor("#00aea9"));
        } else {
            contentTxt.setTextColor(Color.parseColor("#141414"));
        }
        contentTxt.setText(String.valueOf(data.get(position)));
    }
}
