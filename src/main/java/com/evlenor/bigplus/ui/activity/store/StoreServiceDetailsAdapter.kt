/*
 * Binds each HouseServeEntity into an item_store_service_list row, putting serviceName in
 * mTvService and remark in mTvServiceTitle. StoreServiceAdapter, by contrast, shows the name
 * alone.
 */
package com.evlenor.bigplus.ui.activity.store

import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.house.HouseServeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class StoreServiceDetailsAdapter : BaseQuickAdapter<HouseServeEntity, BaseViewHolder>(R.layout.item_store_service_list) {
    override fun convert(holder: BaseViewHolder, data: HouseServeEntity) {
        holder.setText(R.id.mTvService, data.serviceName)
        holder.setText(R.id.mTvServiceTitle, data.remark)
    }
}
