/*
 * Delegate for rent list entries whose itemType is 11. It inflates a blank layout and has nothing
 * to bind.
 */
package com.evlenor.bigplus.adapter.house;

import com.evlenor.bigplus.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.evlenor.bigplus.entity.house.RentListEntity;

public class RentListBlankItemDelegate implements ItemViewDelegate<RentListEntity> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_rent_list_blank;
    }

    @Override
    public boolean isForViewType(RentListEntity item, int position) {
        // Codes 11, 12 and 13 go to the blank, help and spacer delegates, so every code must map
        // to exactly one delegate.
        return item.itemType == 11;
    }

    @Override
    public void convert(ViewHolder holder, RentListEntity entity, int position) {

    }
}
