/*
 * Binds one channel entry per row into the live item layout, using the quick adapter's
 * per-position convert callback. Unlike the community rows, it never changes the counters'
 * visibility and always shows the formatted release time, whatever the entry type. Each field is
 * rewritten on every bind, so recycled rows carry nothing over.
 */
package com.evlenor.bigplus.adapter.show

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.service.ChannelDataEntity.ChannelDataBean
import com.evlenor.bigplus.weiget.LabelImageView
import com.evlenor.bigpluslib.utils.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class NewLiveAdapter : BaseQuickAdapter<ChannelDataBean, BaseViewHolder>(R.layout.layout_new_live_tribe_item) {

    override fun convert(holder: BaseViewHolder, item: ChannelDataBean) {
        val cover = holder.getView<LabelImageView>(R.id.live_iv_cover)
        val title = holder.getView<TextView>(R.id.live_tv_title)
        val description = holder.getView<TextView>(R.id.live_tv_description)
        val tvCityDate = holder.getView<TextView>(R.id.live_tv_city_date)
        val tvComment = holder.getView<TextView>(R.id.live_tv_comment)
        val tvUp = holder.getView<TextView>(R.id.live_tv_up)
        val tvView = holder.getView<TextView>(R.id.live_tv_view)
        val divider = holder.getView<View>(R.id.item_divider)

        val backgroundColor: Int
        // Only the last index of mData gets white: with three entries, position 2 does, and
        // positions 0 and 1 get color_divider.
        backgroundColor = if (holder.layoutPosition == mData.size - 1) {
            mContext.resources.getColor(R.color.color_white)
        } else {
            mContext.resources.getColor(R.color.color_divider)
        }
        divider.setBackgroundColor(backgroundColor)

        // The cover is bound with -1 as the second argument for every entry.
        cover.bind(item.typeImg, -1)
        if (!TextUtils.isEmpty(item.title)) {
            title.text = item.title
        } else {
            title.text = ""
        }
        if (!TextUtils.isEmpty(item.description)) {
            description.text = item.description
        } else {
            description.text = ""
        }
        val cityName = if (item.cityName != null) item.cityName else ""
        // releaseDate is a millisecond timestamp formatted to minute precision; when a city is
        // present it is joined in front of the date with one space.
        var date = DateUtils.milliseconds2String(item.releaseDate, "yyyy-MM-dd HH:mm")
        if (!TextUtils.isEmpty(cityName)) {
            date = " $date"
        }
        tvCityDate.text = cityName + date
        // Clears the line only when both parts are empty; an empty city alone still shows the bare
        // date.
        if (TextUtils.isEmpty(cityName) && TextUtils.isEmpty(date)) {
            tvCityDate.text = ""
        }
        tvComment.text = item.comments.toString() + ""
        tvUp.text = item.ups.toString() + ""
        tvView.text = item.views.toString() + ""
    }
}
