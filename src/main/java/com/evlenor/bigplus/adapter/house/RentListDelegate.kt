/*
 * Binds the standard rent list row, used for entities whose itemType is 10, in a multi-type list.
 * It sets the photo, lease badges, price with optional discount, text fields, tags, highlight and
 * VR markers, the subscribe label and a click listener. The logic matches MayLikeHouseAdapter, but
 * it binds through the zhy ViewHolder, uses 16 for the price figure and also fills tv_type from
 * attr.
 */
package com.evlenor.bigplus.adapter.house

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.house.RentListEntity
import com.evlenor.bigplus.weiget.FlowLayout
import com.evlenor.bigpluslib.image.ImageLoader2
import com.evlenor.bigpluslib.utils.StringUtils2
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SpanUtils
import android.text.TextPaint
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

internal class RentListDelegate : ItemViewDelegate<RentListEntity> {
	private val leaseTypeOne = "1" //整租
	private val leaseTypeTwo = "2" //合租
	private val leaseTypeThree = "3" //整租和合租

	/**
	 * Removes the previous row's tags before adding new ones; null or empty tags hide the layout
	 * entirely.
	 */
	private fun bindTags(layout: FlowLayout, tags: Array<String>?) {
		layout.removeAllViews()
		if (tags == null || tags.size <= 0) {
			layout.visibility = View.GONE
			return
		}
		layout.visibility = View.VISIBLE
		for (tag in tags) {
			val tagItem: View = View.inflate(layout.context,R.layout.item_rent_tag,null)
			val tvTag = tagItem.findViewById<View>(R.id.tv_tag) as TextView
			tvTag.text = tag
			layout.addView(tagItem)
		}
	}

	override fun convert(holder: ViewHolder, data: RentListEntity, position: Int) {
		//加载图片
		val imageView = holder.getView<ImageView>(R.id.iv_icon)
		ImageLoader2.loadImage(imageView.context, data.url, imageView)
		// leaseType "2" shows only the shared-rent badge, "1" only the whole-rent badge, "3" both,
		// and anything else neither.
		if (StringUtils2.isEqual(data.leaseType, leaseTypeTwo)) {
			holder.setVisible(R.id.iv_together_rent, true)
			holder.setVisible(R.id.iv_whole_rent, false)
		} else if (StringUtils2.isEqual(data.leaseType, leaseTypeOne)) {
			holder.setVisible(R.id.iv_together_rent, false)
			holder.setVisible(R.id.iv_whole_rent, true)
		} else if (StringUtils2.isEqual(data.leaseType, leaseTypeThree)) {
			holder.setVisible(R.id.iv_together_rent, true)
			holder.setVisible(R.id.iv_whole_rent, true)
		} else {
			holder.setVisible(R.id.iv_together_rent, false)
			holder.setVisible(R.id.iv_whole_rent, false)
		}

		//判断不为空 、 当前时间 >开始时间  当前时间  < 结束时间  就触发
		if (ObjectUtils.isNotEmpty(data.bargainPrice) && data.currentDate > data.startingTime &&
				data.currentDate < data.endTime) {
			// The discount shows only if bargainPrice is not empty and startingTime < currentDate
			// < endTime strictly. With start 100 and end 200, a current value of 100 or 200 shows
			// the plain price.
			holder.setVisible(R.id.tv_price_old, true)
			holder.setText(R.id.tv_price_old, "¥" + data.price)
			val tvPriceOld = holder.getView<TextView>(R.id.tv_price_old)
			val tvPrice: TextPaint = tvPriceOld.paint
			// Replacing the paint flags adds strike-through and keeps anti-aliasing; this view is
			// visible only in this branch.
			tvPrice.setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
			holder.setText(R.id.tv_discount, data.discount)
			//            也就是或优惠  不为空就显示 不然隐藏
			holder.setVisible(R.id.tv_discount, ObjectUtils.isNotEmpty(data.discount))
			//向网络展示的价格 为 折后价
			SpanUtils.with(holder.getView(R.id.tv_price))
					.append("¥").setFontSize(12, true)
					.append("${data.bargainPrice}").setFontSize(16, true).setBold()
					.append("/月").setFontSize(12, true)
					.create()
		} else {
			//后台如果没有设置折后价 默认不显示活动折扣
			holder.setVisible(R.id.tv_price_old, false)
			// Outside the discount window both the old price and the discount are hidden, and
			// tv_price carries the original price.
			holder.setVisible(R.id.tv_discount, false)
			//向网络展示的价格 为 原价  保证价格都有展示
			SpanUtils.with(holder.getView(R.id.tv_price))
					.append("¥").setFontSize(12, true)
					.append("${data.price}").setFontSize(16, true).setBold()
					.append("/月").setFontSize(12, true)
					.create()
		}

		holder.setText(R.id.tv_title, data.title)
		holder.setText(R.id.tv_name, data.location)
		holder.setText(R.id.tv_type, data.attr)
		bindTags(holder.getView(R.id.flow_tags), data.tags)
		holder.setText(R.id.tv_highlights, data.cTag)
		holder.setVisible(R.id.tv_highlights, ObjectUtils.isNotEmpty(data.cTag))
		holder.setVisible(R.id.tv_vr, ObjectUtils.isNotEmpty(data.vrUrl))
		// A new listener holding this row's entity is attached on every bind, so a recycled row
		// opens the item it now shows.
		holder.setOnClickListener(R.id.ll_content, RentItemClickListener(data))
		// The subscribe-first label is visible only when isDistributed is exactly 1.
		holder.setVisible(R.id.tv_subscribe_first, data.isDistributed == 1)
	}

	/**
	 * Only itemType 10 is handled here; ItemADDelegate takes 14.
	 */
	override fun isForViewType(item: RentListEntity, position: Int): Boolean {
		return item.itemType == 10
	}

	override fun getItemViewLayoutId(): Int {
		return R.layout.item_rent_list
	}
}
