/*
 * Binds StoreEntity items to item_home_hot_stores cards. convert resizes the root and loads the
 * thumbnail through NavigationUtils.toImageUrl. It then fills the alias, the house-type count and
 * a styled starting-price line.
 */
package com.evlenor.bigplus.adapter.service

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.service.StoreEntity
import com.evlenor.bigplus.utils.NavigationUtils
import com.evlenor.bigplus.utils.NumberUtils
import com.evlenor.bigpluslib.image.ImageLoader2
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HomeHotStoresAdapter : BaseQuickAdapter<StoreEntity, BaseViewHolder>(R.layout.item_home_hot_stores) {

    override fun convert(helper: BaseViewHolder, item: StoreEntity) {
        val layout = helper.getView<LinearLayout>(R.id.mLlRoot)
        val layoutParams = layout.layoutParams
        // The card width is 14/25 of the screen width in integer math. For example, 1080 px gives
        // 15120 / 25 = 604 px. The existing layoutParams object is edited in place.
        layoutParams.width = ScreenUtils.getScreenWidth() * 14 / 25
        ImageLoader2.loadImage(mContext, NavigationUtils.toImageUrl(item.cImageUrl), helper.getView<ImageView>(R.id.iv_thumb))
        helper.setText(R.id.tv_buildAlias, item.buildAlias)
        // The house-type count shows only for propertyType "02" with a non-zero count; otherwise
        // it is INVISIBLE, though its text is still set.
        helper.setVisible(R.id.tv_houseTypeNumber, StringUtils.equals(item.propertyType, "02") && item.houseTypeNumber!=0)
        helper.setText(R.id.tv_houseTypeNumber, "${item.houseTypeNumber}个户型")
        SpanUtils.with(helper.getView<TextView>(R.id.tv_price_total))
                .append("¥")
                .setFontSize(12, true)
                .append(NumberUtils.stripTrailingZeros(item.price.toString()).toString())
                .setFontSize(14, true)
                .setBold()
                .append("/月起")
                .setFontSize(12, true)
                .create()
        // The price span is always built from price.toString(), for example "2500.0", before
        // NumberUtils processes it. The view is made INVISIBLE only when price is exactly 0.0.
        helper.setVisible(R.id.tv_price_total, item.price!=0.0)
    }
}
