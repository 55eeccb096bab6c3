/*
 * Fills one adapter_wonderful_or_hot_list row per ChannelDataBean with the typeImg icon, title,
 * description, release time and view count; displayMode, fixed at construction, controls the
 * activity label.
 */
package com.evlenor.bigplus.ui.fragment.life

import android.widget.ImageView

import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.service.ChannelDataEntity.ChannelDataBean
import com.evlenor.bigpluslib.image.ImageLoader2
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.text.SimpleDateFormat
import java.util.Locale

class WonderfulOrHotAdapter(private val displayMode: Int) :
    BaseQuickAdapter<ChannelDataBean,
            BaseViewHolder>(R.layout.adapter_wonderful_or_hot_list) {

    override fun convert(
        holder: BaseViewHolder,
        data: ChannelDataBean
    ) {
        val imageView = holder.getView<ImageView>(R.id.mIvIcon)
        ImageLoader2.loadImage(mContext, data.typeImg, imageView)
        holder.setText(R.id.tv_title, data.title)//标题
        holder.setText(R.id.tv_intro, data.description)//简要说明
        // releaseDate is read as epoch milliseconds and shown to the minute in the default locale;
        // a new formatter is built on every bind.
        val spfDataString = TimeUtils.millis2String(
            data.releaseDate,
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        )
        holder.setText(R.id.tv_time, spfDataString)//时间
        holder.setText(R.id.tv_view_count, data.views.toString())//浏览量
        //设置标签显示与否
        holder.setGone(R.id.tv_flag, displayMode == 0) //模式为0时显示标签，否则隐藏
        holder.setText(R.id.tv_flag, data.activityLabel)//设置标签文本
        // In mode 0 this overrides the visibility set above, so the label shows only for a
        // non-empty activityLabel; other modes keep it hidden even though its text is still set.
        if (displayMode == 0) {
            holder.setGone(R.id.tv_flag, ObjectUtils.isNotEmpty(data.activityLabel))//如果标签有值就显示标签
        }
    }

}
