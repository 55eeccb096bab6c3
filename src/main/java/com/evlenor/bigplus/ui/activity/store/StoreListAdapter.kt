/*
 * StoreListAdapter fills each item_store_village row from a StoreEntity: image, name, distance, a
 * styled price and tag chips. convert handles the fixed fields, then passes the tag names to
 * addTagViews, which rebuilds the FlowLayout for that row.
 */
package com.evlenor.bigplus.ui.activity.store

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.service.StoreEntity
import com.evlenor.bigplus.weiget.FlowLayout
import com.evlenor.bigpluslib.image.ImageLoader2
import com.evlenor.bigplus.utils.NavigationUtils
import com.evlenor.bigplus.utils.NumberUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class StoreListAdapter() : BaseQuickAdapter<StoreEntity, BaseViewHolder>(R.layout.item_store_village) {

    private fun addTagViews(flowLayout: FlowLayout, tags: Array<String>?) {
        // Recycled holders still contain the previous store's tags, so they are removed before new
        // ones are added.
        flowLayout.removeAllViews()
        if (tags.isNullOrEmpty().not()) {
            flowLayout.visibility = View.VISIBLE
            for (tag in tags!!) {
                val tagView = View.inflate(flowLayout.context, R.layout.item_flow_tag, null)
                tagView.findViewById<TextView>(R.id.mTvTag).text = tag
                flowLayout.addView(tagView)
            }
        } else
            flowLayout.visibility = View.GONE
    }

    override fun convert(holder: BaseViewHolder, data: StoreEntity) {
        ImageLoader2.loadImage(mContext, NavigationUtils.toImageUrl(data.cImageUrl), holder.getView<ImageView>(R.id.mIvStoreImg))
        holder.setText(R.id.mTvStoreName, data.buildAlias)
        holder.setText(R.id.mTvDistance, data.distance)
        // In BaseViewHolder, true means shown, so the distance appears only when it is not empty.
        holder.setGone(R.id.mTvDistance, ObjectUtils.isNotEmpty(data.distance))

        // Three spans: the currency sign and the suffix at 12dp, and the amount at 16dp in bold.
        // The true flag makes each size dp rather than px.
        SpanUtils.with(holder.getView<TextView>(R.id.mTvStorePrice))
                .append("¥").setFontSize(12, true)
                .append(NumberUtils.stripTrailingZeros(data.price.toString()).toString()).setFontSize(16, true).setBold()
                .append("/月起").setFontSize(12, true)
                .create()
        // A price of exactly 0.0 is made INVISIBLE, which keeps its space in the layout, unlike
        // GONE.
        holder.setVisible(R.id.mTvStorePrice, data.price!= 0.0)

        if (ObjectUtils.isNotEmpty(data.tagList)) {
            val tagList = ArrayList<String>().also { tags ->
                for (tag in data.tagList) {
                    // Null tag names become empty strings, so they still produce an empty chip.
                    tags.add(tag.tagName ?: "")
                }
            }
            addTagViews(holder.getView<FlowLayout>(R.id.mFlowLayout), tagList.toTypedArray())
        } else {
            addTagViews(holder.getView<FlowLayout>(R.id.mFlowLayout), null)
        }
    }
}
