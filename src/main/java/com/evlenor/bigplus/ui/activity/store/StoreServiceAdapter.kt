/*
 * Binds each HouseServeEntity into an item_store_service4 row, showing only its serviceName;
 * BaseQuickAdapter manages the list and the holders.
 */
package com.evlenor.bigplus.ui.activity.store

import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.house.HouseServeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class StoreServiceAdapter : BaseQuickAdapter<HouseServeEntity, BaseViewHolder>(R.layout.item_store_service4) {
    override fun convert(holder: BaseViewHolder, data: HouseServeEntity) {
        holder.setText(R.id.mTvService, data.serviceName)
    }
}
