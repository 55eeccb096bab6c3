package com.evlenor.bigplus.adapter.house

import android.content.Context
import b.f.a.a.a_2
import com.evlenor.bigplus.entity.house.RentListEntity

class RentListMultiAdapter(context: Context, list: List<RentListEntity>) :
        a_2<RentListEntity>(context, list!!) {
    /**
     * The a_2 superclass constructor has already received context and list when this block runs.
     */
    init {
        //注册各类型条目
        a(RentListDelegate())
        a(ItemADDelegate())
        a(RentListBlankItemDelegate())
    }
}
