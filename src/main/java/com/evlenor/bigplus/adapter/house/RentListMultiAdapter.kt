package com.evlenor.bigplus.adapter.house

import android.content.Context
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.evlenor.bigplus.entity.house.RentListEntity

class RentListMultiAdapter(context: Context, list: List<RentListEntity>) :
        MultiItemTypeAdapter<RentListEntity>(context, list!!) {
    /**
     * The MultiItemTypeAdapter superclass constructor has already received context and list when this block runs.
     */
    init {
        //注册各类型条目
        addItemViewDelegate(RentListDelegate())
        addItemViewDelegate(ItemADDelegate())
        addItemViewDelegate(RentListBlankItemDelegate())
    }
}
