/*
 * Binds each ChannelDataBean into adapter_wonderful_review_home with its icon, title, description,
 * release time to the minute and view count. It then sets the root LinearLayout's margins by the
 * parity of the holder's adapter position, so odd and even items get different side spacing.
 */
package com.evlenor.bigplus.ui.fragment.life

import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.service.ChannelDataEntity.ChannelDataBean
import com.evlenor.bigpluslib.image.ImageLoader2
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.text.SimpleDateFormat
import java.util.Locale

class WonderfulReview2Adapter :
    BaseQuickAdapter<ChannelDataBean, BaseViewHolder>(R.layout.adapter_wonderful_review_home) {

    override fun convert(
            holder: BaseViewHolder,
            data: ChannelDataBean
    ) {
        val imageView = holder.getView<ImageView>(R.id.mIvIcon)
        ImageLoader2.loadImage(mContext, data.typeImg, imageView)
        holder.setText(R.id.tv_title, data.title)//标题
        holder.setText(R.id.tv_intro, data.description)//简要说明
        val spfDataString =
                TimeUtils.millis2String(
                        data.releaseDate,
                        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                )
        holder.setText(R.id.tv_time, spfDataString)//时间
        holder.setText(R.id.tv_count, data.views.toString())//浏览量
        // Both branches write all four margins, so a recycled holder never keeps the other
        // parity's spacing. Example: position 3 gives 10dp left, 20dp right and 15dp bottom;
        // position 2 gives 20dp left, 0 right and 15dp bottom.
        if (holder.adapterPosition % 2 != 0) {
            val layout = holder.getView<LinearLayout>(R.id.mLlRoot)
            // The cast holds only while this adapter's RecyclerView uses a GridLayoutManager;
            // another layout manager would throw ClassCastException here.
            val params = layout.layoutParams as GridLayoutManager.LayoutParams
            params.setMargins(
                    SizeUtils.dp2px(10f),
                    0,
                    SizeUtils.dp2px(20f),
                    SizeUtils.dp2px(15f)
            )
        } else {
            val layout = holder.getView<LinearLayout>(R.id.mLlRoot)
            val params = layout.layoutParams as GridLayoutManager.LayoutParams
            params.setMargins(
                    SizeUtils.dp2px(20f),
                    0,
                    0,
                    SizeUtils.dp2px(15f)
            )
        }
    }


}
