/*
 * Same row layout and highlighting as ChoiceHouseAdapter, but for projects: each row shows a
 * ChoiceProjectEntity's projectName, coloured by its choice flag.
 */
package com.evlenor.bigplus.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.agent.ChoiceProjectEntity;

public class ChoiceProjectAdapter extends BaseRecyclerAdapter<ChoiceProjectEntity> {

    public ChoiceProjectAdapter(Context context, int headerCount) {
        super(context, headerCount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_choice_project;
    }

    @Override
    public void convert(ViewHolder holder, ChoiceProjectEntity item, int position) {
        TextView tvName = holder.getView(R.id.tv_choice_name);
        // The colour is set in both branches so recycled rows are reset, and a change to choice
        // only shows once the row is bound again.
        if (item.choice) {
            tvName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            tvName.setTextColor(context.getResources().getColor(R.color.colorDark));
        }

        tvName.setText(item.projectName);
    }
}
