/*
 * Binds RentListData rows into item_store cards for house types. Each bind loads the cover image
 * and shows minPrice as a starting monthly price. It sets the houseTypeName, distance, a
 * room/hall/toilet/area summary and the 3D label, then rebuilds the tag strip from the names in
 * tagList.
 */
package com.evlenor.bigplus.ui.activity.store

import android.view.View
import android.widget.TextView
import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.house.RentListData
import com.evlenor.bigplus.utils.NavigationUtils
import com.evlenor.bigplus.utils.NumberUtils
import com.evlenor.bigplus.weiget.FlowLayout
import com.evlenor.bigpluslib.image.ImageLoader2
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class StoreHouseTypeAdapter : BaseQuickAdapter<RentListData, BaseViewHolder>(R.layout.item_store) {

    /**
     * Unlike the list adapter's version, this has no room name, and the area is added with a
     * leading space only when it is non-zero. For example, 3, 2, 0, 0 gives "3室2厅", and all zeros
     * give "".
     */
    private fun formatHouseDesc(rooms: Int, halls: Int, toilets: Int, area: Float): String {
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
        if (area != 0f) {
            str.append(" " + NumberUtils.stripTrailingZeros(area.toString()) + "㎡")
        }
        return str.toString()
    }



    private fun fillTags(flowlayout: FlowLayout, tags: Array<String>?) {
        // Clearing first keeps tags from a recycled row from staying on screen.
        flowlayout.removeAllViews()
        if (tags == null || tags.isEmpty()) {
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

        ImageLoader2.loadImage(mContext, NavigationUtils.toImageUrl(data.imagePath), holder.getView(R.id.iv_icon))

        // minPrice is turned into a string before stripTrailingZeros. The "/月起" suffix shows it as
        // a lowest price, with the amount at 16sp bold between 12sp text.
        SpanUtils.with(holder.getView<TextView>(R.id.mTvPrice))
                .append("¥").setFontSize(12, true)
                .append("${NumberUtils.stripTrailingZeros(data.minPrice.toString())}")
                .setFontSize(16, true).setBold()
                .append("/月起").setFontSize(12, true)
                .create()

        holder.setText(R.id.mTvHouseTitle, data.houseTypeName)
        holder.setText(R.id.mTvDistance, data.distance)
        holder.setText(R.id.mTvDesc, formatHouseDesc(data.houseNum, data.hallNum, data.toiletNum, data.area))

        holder.setGone(R.id.mTv3D, ObjectUtils.isNotEmpty(data.vrUrl))

        // When tagList is empty, fillTags gets null, which still clears the old tag views and
        // hides the strip.
        if(ObjectUtils.isNotEmpty(data.tagList)){

            val tagList : MutableList<String> = mutableListOf()

            data.tagList.forEach {
                // A null tagName becomes an empty tag rather than being dropped, so every entry in
                // tagList gives one tag view.
                tagList.add(it.tagName ?: "")
            }
            val flowLayout = holder.getView<FlowLayout>(R.id.flow_layout)
            fillTags(flowLayout, tagList.toTypedArray())
        } else {
            fillTags(holder.getView<FlowLayout>(R.id.flow_layout), null)
        }

    }

}
