package com.evlenor.bigplus.adapter.house;

import android.content.Context;

import com.evlenor.bigplus.entity.house.RentListEntity;

import java.util.List;

import lib.recycler.adapter.multi.MultiTypeAdapter;

/**
 * List adapter for RentListEntity rows. It registers one delegate per row kind on the shared data
 * list.
 */
public class RentMultiTypeAdapter extends MultiTypeAdapter<RentListEntity> {
    public RentMultiTypeAdapter(Context context, List<RentListEntity> datas) {
        super(context, datas);
        addItemDelegate(new RentListBlankItemDelegate());
        addItemDelegate(new RentListDelegate());
        addItemDelegate(new RentListHelpItemDelegate());
        addItemDelegate(new RentListSpacerItemDelegate());
    }
}
