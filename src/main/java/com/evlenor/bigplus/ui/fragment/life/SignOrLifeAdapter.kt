/*
 * Binds a sign-up activity row with the same icon, title, date, price and label fields as the
 * same-city list. It adds a join button whose text and colours depend on whether the end date has
 * passed by the device clock. The constructor flag decides whether the price is shown at all.
 */
package com.evlenor.bigplus.ui.fragment.life

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.service.ChannelDataEntity
import com.evlenor.bigplus.utils.NumberUtils
import com.evlenor.bigpluslib.image.ImageLoader2
import com.evlenor.bigpluslib.widget.roundview.RoundTextView
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SignOrLifeAdapter(private val hidePriceFlag:Int=0):BaseQuickAdapter<ChannelDataEntity.ChannelDataBean, BaseViewHolder>(R.layout.item_life_sign){
    override fun convert(holder: BaseViewHolder, data: ChannelDataEntity.ChannelDataBean) {
        ImageLoader2.loadImage(mContext,data.typeImg,holder.getView<ImageView>(R.id.ivIcon))
        holder.setText(R.id.tvName,data.title)
        if (ObjectUtils.isNotEmpty(data.activityStartDate)&&ObjectUtils.isNotEmpty(data.activityEndDate)){
            holder.setText(R.id.tvDate,
                TimeUtils.millis2String(TimeUtils.string2Millis(data.activityStartDate, "yyyy-MM-dd HH:mm"),"MM-dd HH:mm")+"~"+
                        TimeUtils.millis2String(TimeUtils.string2Millis(data.activityEndDate, "yyyy-MM-dd HH:mm"),"MM-dd HH:mm")
            )
        }
        holder.setVisible(R.id.tvDate,ObjectUtils.isNotEmpty(data.activityStartDate)&&ObjectUtils.isNotEmpty(data.activityEndDate))
        // setGone shows the price only when hidePriceFlag is nonzero, so the default of 0 leaves
        // tvPrice gone.
        holder.setGone(R.id.tvPrice,hidePriceFlag!=0)
        holder.setText(R.id.tvPrice,if (data.price==0.0)"免费" else "¥"+NumberUtils.stripTrailingZeros(data.price.toString()))
        holder.setGone(R.id.tvIndestired,ObjectUtils.isNotEmpty(data.activityLabel))
        holder.setText(R.id.tvIndestired,data.activityLabel)


        val joinBtn = holder.getView<RoundTextView>(R.id.btn)
        // Compares the device clock, not a server time, with the parsed end date, and the end
        // moment itself already counts as ended. An end date that fails to parse makes
        // string2Millis return -1, which also reads as ended.
        if (ObjectUtils.isNotEmpty(data.activityEndDate)&&System.currentTimeMillis()>=TimeUtils.string2Millis(data.activityEndDate, "yyyy-MM-dd HH:mm")){

            // Both branches set the text, text colour, fill and stroke, so a recycled button never
            // keeps the other state's styling.
            joinBtn.text="已结束"
            joinBtn.setTextColor(ContextCompat.getColor(mContext,R.color.textColor6))
            joinBtn.delegate.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorGray))
            joinBtn.delegate.setStrokeColor(ContextCompat.getColor(mContext,R.color.textColor6))
        }else{
            joinBtn.text="立即参与"
            joinBtn.setTextColor(ContextCompat.getColor(mContext,R.color.btnBackground))
            joinBtn.delegate.setBackgroundColor(ContextCompat.getColor(mContext,R.color.textColor6))
            joinBtn.delegate.setStrokeColor(ContextCompat.getColor(mContext,R.color.btnBackground))
        }
    }
}
