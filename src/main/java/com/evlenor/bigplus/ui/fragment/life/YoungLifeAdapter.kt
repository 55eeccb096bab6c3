/*
 * Holds ChannelDataBean items for adapte_young_life rows; convert writes nothing into a row, so
 * each item shows that layout exactly as inflated.
 */
package com.evlenor.bigplus.ui.fragment.life

import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.service.ChannelDataEntity.ChannelDataBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class YoungLifeAdapter :
    BaseQuickAdapter<ChannelDataBean, BaseViewHolder>(R.layout.adapte_young_life) {

    override fun convert(
        holder: BaseViewHolder,
        bean: ChannelDataBean
    ) {

    }

}
