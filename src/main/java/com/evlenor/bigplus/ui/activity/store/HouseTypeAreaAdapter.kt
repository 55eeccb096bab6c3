/*
 * Binds each HouseFlexValuesEntity into an item_house_flex_value row: its name goes into tv_txt,
 * and its isChecked flag sets the view's selected state.
 */
package com.evlenor.bigplus.ui.activity.store

import android.widget.TextView
import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.others.HouseFlexValuesEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HouseTypeAreaAdapter : BaseQuickAdapter<HouseFlexValuesEntity, BaseViewHolder>(R.layout.item_house_flex_value) {
    override fun convert(holder: BaseViewHolder, data: HouseFlexValuesEntity) {
        val tvName = holder.getView<TextView>(R.id.tv_txt)
        tvName.text = data.name
        // The selected look changes only when the item is bound again after isChecked changes.
        tvName.isSelected = data.isChecked
    }
}
