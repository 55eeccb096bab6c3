/*
 * Fills each card of a house list from a RentListEntity: the photo, lease-type badges, the monthly
 * price with an optional discount, title, location, highlight and VR markers, and a row of tag
 * views. convert does all the work on each bind and calls bindTags to rebuild the tag row. The tag
 * row is cleared first, so a recycled holder's old tags disappear.
 */
package com.evlenor.bigplus.adapter.house

import android.graphics.Paint
import android.text.TextPaint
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

internal class MayLikeHouseAdapter : BaseQuickAdapter<RentListEntity, BaseViewHolder>(R.layout.item_may_like_house) {
	private val leaseTypeOne = "1" //整租
	private val leaseTypeTwo = "2" //合租
	private val leaseTypeThree = "3" //整租和合租

	/**
	 * Null or empty tags hide the whole flow layout; otherwise one item_rent_tag view is inflated
	 * per tag, in array order.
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

	override fun convert(holder: BaseViewHolder, data: RentListEntity) {
		val imageView = holder.getView<ImageView>(R.id.iv_icon)
		ImageLoader2.loadImage(mContext, data.url, imageView)
		// setGone(id, true) shows a view and false removes it. So "2" shows only the shared-rent
		// badge, "1" only the whole-rent badge, "3" both, and any other value neither.
		if (StringUtils2.isEqual(data.leaseType, leaseTypeTwo)) {
			holder.setGone(R.id.iv_together_rent, true)
			holder.setGone(R.id.iv_whole_rent, false)
		} else if (StringUtils2.isEqual(data.leaseType, leaseTypeOne)) {
			holder.setGone(R.id.iv_together_rent, false)
			holder.setGone(R.id.iv_whole_rent, true)
		} else if (StringUtils2.isEqual(data.leaseType, leaseTypeThree)) {
			holder.setGone(R.id.iv_together_rent, true)
			holder.setGone(R.id.iv_whole_rent, true)
		} else {
			holder.setGone(R.id.iv_together_rent, false)
			holder.setGone(R.id.iv_whole_rent, false)
		}

		//判断不为空 、 当前时间 >开始时间  当前时间  < 结束时间  就触发
		if (ObjectUtils.isNotEmpty(data.bargainPrice) && data.currentDate > data.startingTime && data.currentDate < data.endTime) {
			// The discount branch needs a non-empty bargainPrice and currentDate strictly between
			// startingTime and endTime. With start 100 and end 200, current 150 takes it, while
			// current 100 or 200 falls to the original price.
			holder.setGone(R.id.tv_price_old, true)
			holder.setText(R.id.tv_price_old, "¥" + data.price)
			val tvPriceOld = holder.getView<TextView>(R.id.tv_price_old)
			val tvPrice: TextPaint = tvPriceOld.paint
			// setFlags replaces all paint flags with strike-through plus anti-aliasing, which
			// crosses out the original price.
			tvPrice.setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
			holder.setText(R.id.tv_discount, data.discount)
			//            也就是或优惠  不为空就显示 不然隐藏
			holder.setGone(R.id.tv_discount, ObjectUtils.isNotEmpty(data.discount))
			//向网络展示的价格 为 折后价
			SpanUtils.with(holder.getView(R.id.tv_price))
					.append("¥").setFontSize(12, true)
					.append(data.bargainPrice).setFontSize(14, true).setBold()
					.append("/月").setFontSize(14, true)
					.create()
		} else {
			//后台如果没有设置折后价 默认不显示活动折扣
			holder.setGone(R.id.tv_price_old, false)
			// Both the old-price and discount views are removed here, so only tv_price is shown,
			// filled with the original price.
			holder.setGone(R.id.tv_discount, false)
			//向网络展示的价格 为 原价  保证价格都有展示
			SpanUtils.with(holder.getView(R.id.tv_price))
					.append("¥").setFontSize(12, true)
					.append(data.price).setFontSize(14, true).setBold()
					.append("/月").setFontSize(14, true)
					.create()
		}

		// The subscribe-first label shows only when isDistributed is exactly 1.
		holder.setGone(R.id.tv_subscribe_first, data.isDistributed == 1)
		holder.setText(R.id.tv_title, data.title)
		holder.setText(R.id.tv_name, data.location)
		holder.setText(R.id.tv_highlights, data.cTag)
		// setVisible is used here instead of setGone, so an empty highlight or missing vrUrl
		// toggles visibility rather than removing the view.
		holder.setVisible(R.id.tv_highlights, ObjectUtils.isNotEmpty(data.cTag))
		holder.setVisible(R.id.tv_vr, ObjectUtils.isNotEmpty(data.vrUrl))

		bindTags(holder.getView(R.id.flow_tags), data.tags)
	}
}
