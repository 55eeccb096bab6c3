/*
 * Shows rent-rule options as a list with no header rows. Each row is a tag label whose selected
 * state follows the entity's select flag, so state-based styling in the row layout can mark the
 * chosen option.
 */
package com.evlenor.bigplus.adapter.house;

import android.content.Context;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.house.RentRuleEntity;

public class RentRuleOptionAdapter2 extends BaseRecyclerAdapter<RentRuleEntity> {

    public RentRuleOptionAdapter2(Context context) {
        super(context, 0);
    }

    @Override
    public void convert(ViewHolder holder, RentRuleEntity entity, int position) {
        TextView tvDeposit = holder.getView(R.id.tv_tag);
        tvDeposit.setText(entity.txt);
        // Set on every bind so a reused row never keeps the selection of the item it showed
        // before.
        tvDeposit.setSelected(entity.select);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rent_rule_option_item;
    }
}
