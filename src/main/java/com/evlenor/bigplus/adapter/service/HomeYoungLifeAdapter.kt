/*
 * Binds each ChannelDataBean to an item_home_young_life row by loading typeImg into iv_img and
 * setting the title and description text; the adapter keeps no state.
 */
package com.evlenor.bigplus.adapter.service

import android.widget.ImageView
import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.service.ChannelDataEntity
import com.evlenor.bigpluslib.image.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HomeYoungLifeAdapter : BaseQuickAdapter<ChannelDataEntity.ChannelDataBean, BaseViewHolder>(R.layout.item_home_young_life) {
    override fun convert(helper: BaseViewHolder, item: ChannelDataEntity.ChannelDataBean) {
        ImageLoader2.loadImage(mContext,item.typeImg,helper.getView<ImageView>(R.id.iv_img))
        helper.setText(R.id.tv_title,item.title)
        helper.setText(R.id.tv_description,item.description)
    }
}
