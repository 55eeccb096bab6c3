/*
 * Binds each ChannelDataBean into item_wonderful_review as an image only, loaded from typeImg. It
 * spaces items by adapter-position parity: odd items get a 10dp left margin, and every item gets a
 * 10dp bottom margin.
 */
package com.evlenor.bigplus.ui.fragment.life

import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.service.ChannelDataEntity.ChannelDataBean
import com.evlenor.bigpluslib.image.ImageLoader2
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView

class WonderfulReviewAdapter :
    BaseQuickAdapter<ChannelDataBean, BaseViewHolder>(R.layout.item_wonderful_review) {

    override
    fun convert(holder: BaseViewHolder, data: ChannelDataBean) {
        val imageView = holder.getView<ImageView>(R.id.mIvIcon)
        ImageLoader2.loadImage(mContext, data.typeImg, imageView)
        if (holder.adapterPosition % 2 != 0) {
            // This is the same mIvIcon view loaded above, fetched as a RoundedImageView. Its
            // layout params are cast to GridLayoutManager's, so the view must sit directly in the
            // RecyclerView and the list must use a grid.
            val layout = holder.getView<RoundedImageView>(R.id.mIvIcon)
            val params = layout.layoutParams as GridLayoutManager.LayoutParams
            params.setMargins(
                SizeUtils.dp2px(10f),
                0,
                0,
                SizeUtils.dp2px(10f)
            )
        }else{
            val layout = holder.getView<RoundedImageView>(R.id.mIvIcon)
            val params = layout.layoutParams as GridLayoutManager.LayoutParams
            params.setMargins(
                0,
                0,
                0,
                SizeUtils.dp2px(10f)
            )
        }
    }

}
