/*
 * Binds each RentListEntity to an item_good_house row in a featured-listing list. convert loads
 * the cover image, sets the lease-type badges, and chooses between a discounted and a normal price
 * display. It then fills the title, location, tag text, VR mark and the tag flow. fillTags is the
 * only helper, and convert calls it once per bind. The adapter keeps no state beyond three
 * lease-type code constants, so each view it touches is set on every bind, because
 * BaseQuickAdapter reuses holders.
 */
package com.evlenor.bigplus.adapter.service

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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 *@Description  优选房源
 */
class GoodHouseAdapter : BaseQuickAdapter<RentListEntity, BaseViewHolder>(R.layout.item_good_house) {

    private val leaseTypeCodeOne = "1"
    private val leaseTypeCodeTwo = "2"
    private val leaseTypeCodeThree = "3"

    override fun convert(helper: BaseViewHolder, item: RentListEntity) {
        val sivBg = helper.getView<ImageView>(R.id.flhv_bg)
        ImageLoader2.loadImage(mContext, item.url, sivBg)
        //隐藏展示集中/分散标志
        if (StringUtils2.isEqual(item.leaseType, leaseTypeCodeTwo)) {
            // With BaseViewHolder.setGone, true means VISIBLE and false means GONE. Lease type "2"
            // shows only the concentrated badge, "1" only the scattered badge, "3" both, and any
            // other value hides both.
            helper.setGone(R.id.iv_concentrated, true)
            helper.setGone(R.id.iv_scattered, false)
        } else if (StringUtils2.isEqual(item.leaseType, leaseTypeCodeOne)) {
            helper.setGone(R.id.iv_concentrated, false)
            helper.setGone(R.id.iv_scattered, true)
        } else if (StringUtils2.isEqual(item.leaseType, leaseTypeCodeThree)) {
            helper.setGone(R.id.iv_concentrated, true)
            helper.setGone(R.id.iv_scattered, true)
        } else {
            helper.setGone(R.id.iv_concentrated, false)
            helper.setGone(R.id.iv_scattered, false)
        }
        //判断是否为折扣房源
        if (ObjectUtils.isNotEmpty(item.bargainPrice) && item.currentDate > item.startingTime && item.currentDate < item.endTime) {
            // The discount branch runs only while bargainPrice is non-empty and currentDate lies
            // strictly between startingTime and endTime. A currentDate equal to either bound falls
            // to the normal-price branch. Here the original price is shown, prefixed with ¥ and
            // struck through.
            helper.setGone(R.id.tv_original_price, true)
            val price = "¥${item.price}"
            helper.setText(R.id.tv_original_price, price)
            //划线
            val tvPriceTotal = helper.getView<TextView>(R.id.tv_original_price)
            //设置中划线并加清晰
            tvPriceTotal.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // tv_discount shows the raw discount string and is hidden when that string is empty.
            helper.setText(R.id.tv_discount, item.discount)
            helper.setGone(R.id.tv_discount, ObjectUtils.isNotEmpty(item.discount))
            //优惠价
            SpanUtils.with(helper.getView<TextView>(R.id.tv_rent))
                .append("¥")
                .setFontSize(12, true)
                .append(item.bargainPrice)
                .setFontSize(14, true)
                .setBold()
                .append("/月")
                .setFontSize(14, true)
                .create()
        } else {
            // Both discount-only views are hidden here, so a reused row that last showed a
            // discount does not keep them.
            helper.setGone(R.id.tv_original_price, false)
            helper.setGone(R.id.tv_discount, false)
            //原始价格
            SpanUtils.with(helper.getView<TextView>(R.id.tv_rent))
                    .append("¥")
                    .setFontSize(12, true)
                    .append(item.price)
                    .setFontSize(14, true)
                    .setBold()
                    .append("/月")
                    .setFontSize(14, true)
                    .create()
        }
        // The flg mark is visible only when isDistributed equals 1, otherwise GONE.
        helper.setGone(R.id.flg, item.isDistributed==1)
        helper.setText(R.id.tv_desc, item.title)
        helper.setText(R.id.tv_desc_location, item.location)
        helper.setText(R.id.tv, item.cTag)
        // setVisible switches between VISIBLE and INVISIBLE, so an empty cTag or vrUrl still keeps
        // its space in the row.
        helper.setVisible(R.id.tv, ObjectUtils.isNotEmpty(item.cTag))
        helper.setVisible(R.id.rl_rect_mark, ObjectUtils.isNotEmpty(item.vrUrl))
        fillTags(helper.getView(R.id.flow_layout), item.tags)

    }

    private fun fillTags(layout: FlowLayout, tags: Array<String>?) {
        // Clearing first matters because the FlowLayout belongs to a reused holder; without it,
        // tags from an earlier item would pile up. Null or empty tags hide the layout entirely.
        // Otherwise one item_room_tag view is inflated per tag, in array order.
        layout.removeAllViews()
        if (tags == null || tags.isEmpty()) {
            layout.visibility = View.GONE
        } else {
            layout.visibility = View.VISIBLE
            for (tag in tags) {
                val v = View.inflate(layout.context, R.layout.item_room_tag, null)
                (v.findViewById<View>(R.id.tv_tag) as TextView).text = tag
                layout.addView(v)
            }
        }
    }

}
