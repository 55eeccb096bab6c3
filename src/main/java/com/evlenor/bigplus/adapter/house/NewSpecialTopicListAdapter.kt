/*
 * Binds a special-topic item's title, short title and type image. image_default_list serves as the
 * fallback while loading and as the picture when typeImg is empty.
 */
package com.evlenor.bigplus.adapter.house

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.service.ChannelDataEntity
import com.evlenor.bigpluslib.image.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

internal class NewSpecialTopicListAdapter: BaseQuickAdapter<ChannelDataEntity.ChannelDataBean, BaseViewHolder>(R.layout.item_special_topic_list_layout) {

	override fun convert(holder: BaseViewHolder, data: ChannelDataEntity.ChannelDataBean) {
		val topicImg = holder.getView<ImageView>(R.id.iv_topic_img)
		val title = holder.getView<TextView>(R.id.topic_title_tv)
		val shortTitle = holder.getView<TextView>(R.id.tv_short_title)
		title.text = data.title
		shortTitle.text = data.shortTitle
		if (!TextUtils.isEmpty(data.typeImg)) {
			ImageLoader2.loadImageWithDefault(mContext, data.typeImg, R.mipmap.image_default_list, topicImg)
		} else {
			// Setting the default directly keeps a recycled view from showing the previous topic's
			// picture.
			topicImg.setImageResource(R.mipmap.image_default_list)
		}
	}
}
