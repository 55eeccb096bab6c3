/*
 * Lets one RecyclerView show rent-list entities as four kinds of row (blank, listing, help and
 * spacer) by registering one item delegate for each in the constructor. MultiItemTypeAdapter then
 * asks the registered delegates which one handles each item.
 */
package com.evlenor.bigplus.adapter.house;

import android.content.Context;

import com.evlenor.bigplus.entity.house.RentListEntity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class RentMultiTypeAdapter extends MultiItemTypeAdapter<RentListEntity> {
    public RentMultiTypeAdapter(Context context, List<RentListEntity> datas) {
        super(context, datas);
        addItemViewDelegate(new RentListBlankItemDelegate());
        addItemViewDelegate(new RentListDelegate());
        addItemViewDelegate(new RentListHelpItemDelegate());
        addItemViewDelegate(new RentListSpacerItemDelegate());
    }
}
