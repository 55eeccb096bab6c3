/*
 * Binds each ChannelDataBean into adapter_young_guest_show with its typeImg icon and title. It
 * then adjusts the root LinearLayout's margins by adapter-position parity, so every odd item is
 * offset 10dp from the left.
 */
package com.evlenor.bigplus.ui.fragment.life

import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.service.ChannelDataEntity.ChannelDataBean
import com.evlenor.bigpluslib.image.ImageLoader2
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class YoungGuestShowAdapter :
    BaseQuickAdapter<ChannelDataBean, BaseViewHolder>(R.layout.adapter_young_guest_show) {

    override fun convert(
        holder: BaseViewHolder,
        data: ChannelDataBean
    ) {
        val imageView = holder.getView<ImageView>(R.id.mIvIcon)
        ImageLoader2.loadImage(mContext, data.typeImg, imageView)
        holder.setText(R.id.tv_title, data.title)//标题
        // Odd positions set margins: 10dp left and nothing else. Even positions clear the
        // margins.
        if (holder.adapterPosition % 2 != 0) {
            val layout = holder.getView<LinearLayout>(R.id.mLlRoot)
            // Only RecyclerView.LayoutParams is assumed here, so no particular layout manager is
            // required. Clearing all margins in the else branch keeps a recycled odd-position
            // holder from carrying its 10dp offset into an even position.
            val params = layout.layoutParams as RecyclerView.LayoutParams
            params.setMargins(
                SizeUtils.dp2px(10f),
                0,
                0,
                0
            )
        } else {
            (holder.getView<LinearLayout>(R.id.mLlRoot).layoutParams as RecyclerView.LayoutParams)
                .setMargins(0, 0, 0, 0)
        }
    }

}
