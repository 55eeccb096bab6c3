/*
 * Binds a same-city activity to a grid cell: icon, title, an optional date range, a price label
 * and an optional activity label. It then sets the cell's left margin from its position, so that
 * the two columns are spaced.
 */
package com.evlenor.bigplus.ui.fragment.life

import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.service.ChannelDataEntity
import com.evlenor.bigplus.utils.NumberUtils
import com.evlenor.bigpluslib.image.ImageLoader2
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SameCityLifeAdapter:BaseQuickAdapter<ChannelDataEntity.ChannelDataBean, BaseViewHolder>(R.layout.item_life_same_city){
    override fun convert(holder: BaseViewHolder, data: ChannelDataEntity.ChannelDataBean) {
        ImageLoader2.loadImage(mContext,data.typeImg,holder.getView<ImageView>(R.id.ivIcon))
        holder.setText(R.id.tvName,data.title)
        // Both dates are parsed as "yyyy-MM-dd HH:mm", reprinted as "MM-dd HH:mm" and joined by
        // "~". If either date is missing, the old text stays, and the next line makes tvDate
        // invisible while keeping its space.
        if (ObjectUtils.isNotEmpty(data.activityStartDate)&&ObjectUtils.isNotEmpty(data.activityEndDate)){
            holder.setText(R.id.tvDate,
                TimeUtils.millis2String(TimeUtils.string2Millis(data.activityStartDate, "yyyy-MM-dd HH:mm"),"MM-dd HH:mm")+"~"+
                        TimeUtils.millis2String(TimeUtils.string2Millis(data.activityEndDate, "yyyy-MM-dd HH:mm"),"MM-dd HH:mm")
            )
        }
        holder.setVisible(R.id.tvDate,ObjectUtils.isNotEmpty(data.activityStartDate)&&ObjectUtils.isNotEmpty(data.activityEndDate))
        // A price of exactly 0.0 shows the free label; any other price shows the yen sign followed
        // by stripTrailingZeros applied to its string form.
        holder.setText(R.id.tvPrice,if (data.price==0.0)"免费" else "¥"+NumberUtils.stripTrailingZeros(data.price.toString()))
        holder.setGone(R.id.tvIndestired,ObjectUtils.isNotEmpty(data.activityLabel))
        holder.setText(R.id.tvIndestired,data.activityLabel)

        // Odd positions get a 10dp left margin and even ones are reset to 0, so recycled cells
        // never keep a stale margin. adapterPosition counts header items too. The cast requires a
        // GridLayoutManager.
        if (holder.adapterPosition%2!=0){
            val okBtn = holder.getView<LinearLayout>(R.id.mLlRoot)
            val  lp= okBtn.layoutParams as GridLayoutManager.LayoutParams
            lp.setMargins(SizeUtils.dp2px(10f),0,0,0)
        } else {
            val okBtn = holder.getView<LinearLayout>(R.id.mLlRoot)
            val  lp= okBtn.layoutParams as GridLayoutManager.LayoutParams
            lp.leftMargin = 0
        }
    }
}
