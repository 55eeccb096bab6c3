/*
 * Registers two row delegates, the item delegate for entities whose itemType is 10 and a blank-row
 * delegate, so each row gets a layout.
 */
package com.evlenor.bigplus.adapter.house;

import android.content.Context;

import com.evlenor.bigplus.entity.house.RentListEntity;

import java.util.List;

public class RentListAdapter2 extends com.zhy.adapter.recyclerview.MultiItemTypeAdapter<RentListEntity> {
    public RentListAdapter2(Context context, List<RentListEntity> datas) {
        super(context, datas);
        addItemViewDelegate(new RentListItemDelegate());
        addItemViewDelegate(new RentListBlankItemDelegate());
    }
}
