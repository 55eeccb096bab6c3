/*
 * Binds interest tags at one of three display levels fixed at construction. Each level has its own
 * styled TextView in the same layout, and only that one is shown and filled with the tag name.
 */
package com.evlenor.bigplus.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.mine.InterestEntity;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;

public class InterestTagAdapter extends BaseRecyclerAdapter<InterestEntity.Tags> {

    /**
     * These are the values callers pass as the constructor's mode; the switch below matches the
     * literals 0, 1 and 2.
     */
    public static int MODE_PRIMARY = 0;
    public static int MODE_SECONDARY = 1;
    public static int MODE_TERTIARY = 2;

    private int mode; // 显示层级：0:一级，1：二级，2：三级

    public InterestTagAdapter(Context context, int mode) {
        // Tag lists have no header rows, so the header count passed up is always 0.
        super(context, 0);
        this.mode = mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_interest_tag;
    }

    @Override
    public void convert(BaseRecyclerAdapter.ViewHolder holder, InterestEntity.Tags item, int position) {
        TextView textPrimary = holder.getView(R.id.item_interest_tag_text_primary);
        TextView textSecondary = holder.getView(R.id.item_interest_tag_text_secondary);
        TextView textTertiary = holder.getView(R.id.item_interest_tag_text_tertiary);

        // A mode other than 0, 1 or 2 matches no case, and the views stay as a previous bind left
        // them.
        switch (mode) {
            case 0: // 一级
                textPrimary.setVisibility(View.VISIBLE);
                textSecondary.setVisibility(View.GONE);
                textTertiary.setVisibility(View.GONE);

                textPrimary.setText(item.interestName);
                break;
            case 1: // 二级
                textPrimary.setVisibility(View.GONE);
                textSecondary.setVisibility(View.VISIBLE);
                textTertiary.setVisibility(View.GONE);

                textSecondary.setText(item.interestName);
                break;
            case 2: // 三级
                textPrimary.setVisibility(View.GONE);
                textSecondary.setVisibility(View.GONE);
                textTertiary.setVisibility(View.VISIBLE);

                textTertiary.setText(item.interestName);
                break;
        }
    }
}
