/*
 * Binds each channel sign-up entry to a list card with its type image, its title, an optional
 * start~end time range and an optional label.
 */
package com.evlenor.bigplus.ui.fragment.life

import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.service.ChannelDataEntity
import com.evlenor.bigpluslib.image.ImageLoader2
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class YoungSignUpAdapter : BaseQuickAdapter<ChannelDataEntity.ChannelDataBean, BaseViewHolder>(R.layout.bigplus_item_signup) {



    /**
     * After the content, the card width is set to 13/30 of the screen width, for example 1080 * 13
     * / 30 = 468 px, through RecyclerView.LayoutParams on the root.
     */
    override fun convert(holder: BaseViewHolder, data: ChannelDataEntity.ChannelDataBean) {
        ImageLoader2.load(mContext, data.typeImg, holder.getView<ImageView>(R.id.ui_item_signup_i))
        holder.setText(R.id.ui_item_signup_type_title_tv, data.title)
        // Both dates are parsed with the pattern yyyy-MM-dd HH:mm and printed again as MM-dd
        // HH:mm, dropping the year, then joined with ~.
        if (ObjectUtils.isNotEmpty(data.activityStartDate) && ObjectUtils.isNotEmpty(data.activityEndDate)) {
            holder.setText(R.id.ui_item_signup_time_tv,
                    TimeUtils.millis2String(
                            TimeUtils.string2Millis(
                                    data.activityStartDate,
                                    "yyyy-MM-dd HH:mm"
                            ),
                            "MM-dd HH:mm"
                    ) + "~" +
                            TimeUtils.millis2String(
                                    TimeUtils.string2Millis(
                                            data.activityEndDate,
                                            "yyyy-MM-dd HH:mm"
                                    ),
                                    "MM-dd HH:mm"
                            )
            )
        }
        // The time view hides when either date is empty; its text is only set when both exist, so
        // a recycled row may keep an older range, which then stays hidden.
        holder.setVisible(R.id.ui_item_signup_time_tv, ObjectUtils.isNotEmpty(data.activityStartDate) && ObjectUtils.isNotEmpty(data.activityEndDate))
        // The label view's visibility follows whether activityLabel is non-empty; its text is set
        // either way.
        holder.setGone(R.id.ui_item_signup_binary_r,ObjectUtils.isNotEmpty(data.activityLabel))
        holder.setText(R.id.ui_item_signup_binary_r,data.activityLabel)

        (holder.getView<LinearLayout>(R.id.mLlRoot).layoutParams as RecyclerView.LayoutParams).width = ScreenUtils.getScreenWidth() * 13 / 30
    }
}
