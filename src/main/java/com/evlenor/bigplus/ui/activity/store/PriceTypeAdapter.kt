/*
 * Shows each PriceOrderEntity as a fee-type row in the same item_house_flex_value layout, with its
 * name in tv_txt and its select flag setting the selected state.
 */
package com.evlenor.bigplus.ui.activity.store

import android.widget.TextView
import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.store.PriceOrderEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 费用类型
 */
class PriceTypeAdapter : BaseQuickAdapter<PriceOrderEntity, BaseViewHolder>(R.layout.item_house_flex_value) {

    override fun convert(holder: BaseViewHolder, data: PriceOrderEntity) {
        holder.setText(R.id.tv_txt, data.name)

        val textView = holder.getView<TextView>(R.id.tv_txt)
        // This is the tv_txt view that holds the name, so the text and the highlight both follow
        // data.select on each bind.
        textView.isSelected = data.select
    }
}
