/*
 * Delegate for rent list entries whose itemType is 13. It inflates a spacer layout and has nothing
 * to bind.
 */
package com.evlenor.bigplus.adapter.house;

import com.evlenor.bigplus.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.evlenor.bigplus.entity.house.RentListEntity;

public class RentListSpacerItemDelegate implements ItemViewDelegate<RentListEntity> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_rent_spacer;
    }

    @Override
    public boolean isForViewType(RentListEntity item, int position) {
        // Matches only itemType 13, so a spacer row is produced only by placing an entity with
        // that type in the list.
        return item.itemType == 13;
    }

    @Override
    public void convert(ViewHolder holder, RentListEntity entity, int position) {

    }
}
