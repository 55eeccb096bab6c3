/*
 * Binds one channel entry per list row into the community item layout, through the quick adapter's
 * convert callback that runs for each bound position. Entries whose type is "activity" hide the
 * comment, upvote and view counters and show a start-to-end range, while all other types show the
 * counters and a formatted release time. The divider colour, texts and visibilities are written on
 * every bind, so a recycled row never keeps values from an earlier entry.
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

class NewCommunityAdapter : BaseQuickAdapter<ChannelDataBean, BaseViewHolder>(R.layout.layout_new_community_item) {

    override fun convert(holder: BaseViewHolder, item: ChannelDataBean) {
        val cover = holder.getView<LabelImageView>(R.id.community_iv_cover)
        val title = holder.getView<TextView>(R.id.community_tv_title)
        val description = holder.getView<TextView>(R.id.community_tv_description)
        val tvCityDate = holder.getView<TextView>(R.id.community_tv_city_date)
        val tvComment = holder.getView<TextView>(R.id.community_tv_comment)
        val tvUp = holder.getView<TextView>(R.id.community_tv_up)
        val tvView = holder.getView<TextView>(R.id.community_tv_view)
        val divider = holder.getView<View>(R.id.item_divider)
        // 是否添加下划线
        val backgroundColor: Int
        // Only the row at the last index of mData gets white, which hides its divider. With five
        // entries, position 4 is white and positions 0 to 3 get color_divider.
        backgroundColor = if (holder.layoutPosition == mData.size - 1) {
            mContext.resources.getColor(R.color.color_white)
        } else {
            mContext.resources.getColor(R.color.color_divider)
        }
        divider.setBackgroundColor(backgroundColor)

        // Both branches set visibility explicitly because rows are recycled; a row that last
        // showed an activity would otherwise keep its counters hidden for a normal entry.
        if ("activity" == item.type) {
            // 如果类型为活动，就隐藏评论、点赞、浏览数
            cover.bind(item.typeImg, -1)
            tvComment.visibility = View.GONE
            tvUp.visibility = View.GONE
            tvView.visibility = View.GONE
        } else {
            cover.bind(item.typeImg, -1)
            tvComment.visibility = View.VISIBLE
            tvUp.visibility = View.VISIBLE
            tvView.visibility = View.VISIBLE
        }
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
        // A null city becomes an empty string so the concatenation and emptiness checks below work
        // on text.
        val cityName = if (item.cityName != null) item.cityName else ""
        var date: String
        // Activities join their start and end values with "至"; every other type formats
        // releaseDate, a millisecond timestamp, to minute precision.
        date = if (item.type == "activity") {
            item.activityStartDate + "至" + item.activityEndDate
        } else {
            DateUtils.milliseconds2String(item.releaseDate, "yyyy-MM-dd HH:mm")
        }
        // The space is added only when a city exists: city "A" yields "A " followed by the date,
        // while no city yields the date alone.
        if (!TextUtils.isEmpty(cityName)) {
            date = " $date"
        }
        tvCityDate.text = cityName + date
        // Clears the line only when both city and date are empty.
        if (TextUtils.isEmpty(cityName) && TextUtils.isEmpty(date)) {
            tvCityDate.text = ""
        }
        tvComment.text = item.comments.toString() + ""
        tvUp.text = item.ups.toString() + ""
        tvView.text = item.views.toString() + ""
    }
}
