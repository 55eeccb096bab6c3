/*
 * Binds channel entries into the story item layout, loading the cover through ImageLoader2 into a
 * plain ImageView. Each bind rewrites the divider colour, cover, title, city, description, release
 * time and the three counters, so recycled rows keep nothing from earlier entries. The city view
 * is removed from the layout when no city is given, and a zero release time leaves the time text
 * empty.
 */
package com.evlenor.bigplus.adapter.show

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.service.ChannelDataEntity.ChannelDataBean
import com.evlenor.bigpluslib.image.ImageLoader2
import com.evlenor.bigpluslib.utils.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class NewStoryAdapter : BaseQuickAdapter<ChannelDataBean, BaseViewHolder>(R.layout.layout_story_item) {

    override fun convert(holder: BaseViewHolder, item: ChannelDataBean) {
        val cover = holder.getView<ImageView>(R.id.iv_cover_image)
        val date = holder.getView<TextView>(R.id.tv_album)
        val city = holder.getView<TextView>(R.id.tv_city_Date)
        val description = holder.getView<TextView>(R.id.tv_description)
        val dateTime = holder.getView<TextView>(R.id.tv_date_time)
        val comment = holder.getView<TextView>(R.id.tv_comment)
        val up = holder.getView<TextView>(R.id.tv_up)
        val view = holder.getView<TextView>(R.id.tv_view)
        val divider = holder.getView<View>(R.id.item_divider)
        // 是否添加下划线
        val backgroundColor: Int
        // The row at mData.size - 1 gets white so no divider shows under the final entry; every
        // earlier row gets color_divider.
        backgroundColor = if (holder.layoutPosition == mData.size - 1) {
            mContext.resources.getColor(R.color.color_white)
        } else {
            mContext.resources.getColor(R.color.color_divider)
        }
        divider.setBackgroundColor(backgroundColor)

        // An empty image path falls back to the bundled default drawable, which also replaces any
        // image a recycled row still held.
        if (!TextUtils.isEmpty(item.typeImg)) {
            ImageLoader2.load(mContext, item.typeImg, cover)
        } else {
            ImageLoader2.load(mContext, R.drawable.image_default, cover)
        }
        if (!TextUtils.isEmpty(item.title)) {
            date.text = item.title
        } else {
            date.text = ""
        }
        if (!TextUtils.isEmpty(item.cityName)) {
            // GONE rather than INVISIBLE, so an entry without a city leaves no blank space; the
            // text is still cleared.
            city.visibility = View.VISIBLE
            city.text = item.cityName
        } else {
            city.visibility = View.GONE
            city.text = ""
        }
        if (!TextUtils.isEmpty(item.description)) {
            description.text = item.description
        } else {
            description.text = ""
        }
        // A releaseDate of 0 is treated as absent, so the row shows nothing rather than the
        // formatted epoch start.
        if (item.releaseDate != 0L) {
            dateTime.text = DateUtils.milliseconds2String(item.releaseDate, "yyyy-MM-dd HH:mm")
        } else {
            dateTime.text = ""
        }
        comment.text = item.comments.toString() + ""
        up.text = item.ups.toString() + ""
        view.text = item.views.toString() + ""
    }
}
