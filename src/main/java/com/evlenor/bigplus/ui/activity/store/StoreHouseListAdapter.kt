/*
 * Binds RentListData rows into item_store_house cards for a store's house listing. convert loads
 * the cover image and picks which lease-type badges to show from leaseType. It builds a styled
 * monthly price, a room/hall/toilet/area summary, and a tag strip parsed from the comma-separated
 * tagNames. The sold-out marker and the 3D label follow isDistributed and vrUrl.
 */
package com.evlenor.bigplus.ui.activity.store

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.house.RentListData
import com.evlenor.bigplus.utils.NavigationUtils
import com.evlenor.bigplus.utils.NumberUtils
import com.evlenor.bigplus.weiget.FlowLayout
import com.evlenor.bigpluslib.image.ImageLoader2
import com.evlenor.bigpluslib.utils.StringUtils2
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class StoreHouseListAdapter : BaseQuickAdapter<RentListData, BaseViewHolder>(R.layout.item_store_house) {

    /**
     * These values are compared as strings against data.leaseType; "3" shows both badges.
     */
    private val leaseTypeOne = "1"//整租
    private val leaseTypeTwo = "2"//合租
    private val leaseTypeThree = "3"


    /**
     * Non-zero counts are appended without separators in room, hall, toilet order. The room name
     * follows, padded by a space on each side, or a single space when it is empty, and then the
     * non-zero area. For example, 2, 0, 1, "A", 0 gives "2室1卫 A ", and all zeros with an empty
     * name give " ".
     */
    private fun formatHouseDesc(rooms: Int, halls: Int, toilets: Int, roomName: String, area: Float): String {
        val str = StringBuilder()
        if (rooms != 0) {
            str.append(rooms.toString() + "室")
        }
        if (halls != 0) {
            str.append(halls.toString() + "厅")
        }
        if (toilets != 0) {
            str.append(toilets.toString() + "卫")
        }
        str.append(if (ObjectUtils.isNotEmpty(roomName)) ( " $roomName " ) else " ")
        if (area != 0f) {
            str.append(NumberUtils.stripTrailingZeros(area.toString()) + "㎡")
        }
        return str.toString()
    }


    /**
     * Empty input returns null, so fillTags hides the strip. Otherwise the string is split on
     * commas without trimming, so "a,,b" yields an empty middle tag.
     */
    private fun splitTags(tags: String): Array<String>? {
        if (ObjectUtils.isEmpty(tags)) return null
        return tags.split(",").toTypedArray()
    }

    private fun fillTags(flowlayout: FlowLayout, tags: Array<String>?) {
        // Row views are recycled, so tags from an earlier item must be removed before new ones are
        // added, or they would pile up.
        flowlayout.removeAllViews()
        if (tags == null || tags.isEmpty()) {
            // GONE rather than INVISIBLE, so an item without tags takes no space for the strip.
            flowlayout.visibility = View.GONE
            return
        }
        flowlayout.visibility = View.VISIBLE
        tags.forEach {
            val view = View.inflate(flowlayout.context, R.layout.item_tag, null)
            view.findViewById<TextView>(R.id.mTvTag).text = it
            flowlayout.addView(view)

        }

    }

    override fun convert(holder: BaseViewHolder, data: RentListData) {

        //设置每个item的顶部间距
        holder.getView<RelativeLayout>(R.id.item).setPadding(0, SizeUtils.dp2px(12.5f), 0, 0)
        ImageLoader2.loadImage(holder.getView<ImageView>(R.id.iv_icon).context, NavigationUtils.toImageUrl(data.imagePath), holder.getView(R.id.iv_icon))
        //分租
        if (StringUtils2.isEqual(data.leaseType, leaseTypeTwo)) {
            holder.setGone(R.id.mVPrivate, true)
            holder.setGone(R.id.mVPublic, false)
        } else if (StringUtils2.isEqual(data.leaseType, leaseTypeOne)) {
            //整租
            holder.setGone(R.id.mVPrivate, false)
            holder.setGone(R.id.mVPublic, true)

        } else if (StringUtils2.isEqual(data.leaseType, leaseTypeThree)) {
            //都显示
            holder.setGone(R.id.mVPrivate, true)
            holder.setGone(R.id.mVPublic, true)
        } else {
            holder.setGone(R.id.mVPrivate, false)
            holder.setGone(R.id.mVPublic, false)

        }

        // The price is built from three spans: the currency sign and "/月" at 12sp, and
        // rentAmountDemand, passed through stripTrailingZeros, at 16sp bold.
        SpanUtils.with(holder.getView<TextView>(R.id.mTvPrice))
                .append("¥").setFontSize(12, true)
                .append(NumberUtils.stripTrailingZeros(data.rentAmountDemand))
                .setFontSize(16, true).setBold()
                .append("/月").setFontSize(12, true)
                .create()


        holder.setText(R.id.mTvHouseTitle, data.showName)
        holder.setText(R.id.mTvDistance, data.distance)
        holder.setText(R.id.mTvDesc, formatHouseDesc(data.houseNum, data.hallNum, data.toiletNum, data.roomName, data.area))

        val flowlayout = holder.getView<FlowLayout>(R.id.flow_layout)
        fillTags(flowlayout, splitTags(data.tagNames))

        // The sold-out marker shows only when isDistributed equals 1.
        holder.setGone(R.id.mIvSellOut, data.isDistributed == 1)

        // The 3D label shows only when vrUrl is non-empty.
        holder.setGone(R.id.mTv3D, ObjectUtils.isNotEmpty(data.vrUrl))
    }

}
