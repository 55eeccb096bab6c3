/*
 * Binds each tag into an item_select_tag row. The tag name goes into a RoundTextView, and the text
 * and background colours follow the item's isSelected flag.
 */
package com.evlenor.bigplus.ui.activity.house

import androidx.core.content.ContextCompat
import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.gift.HotTagBean
import com.evlenor.bigpluslib.widget.roundview.RoundTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HouseLabelAdapter : BaseQuickAdapter<HotTagBean, BaseViewHolder>(R.layout.item_select_tag) {

    override fun convert(holder: BaseViewHolder, data: HotTagBean) {
        // Selected tags get red text on a white background, and others get root-blue text on the
        // gray background. Both colours are set on every bind, so a recycled row never keeps the
        // previous tag's look.
        holder.getView<RoundTextView>(R.id.tv_tag_name).apply {
            text = data.tagName
            setTextColor(
                ContextCompat.getColor(
                    mContext,
                    if (data.isSelected) R.color.color_red_btn else R.color.color_root_blue
                )
            )

            delegate.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    if (data.isSelected) R.color.color_white else R.color.color_text_gray_bg
                )
            )
        }
    }

}
