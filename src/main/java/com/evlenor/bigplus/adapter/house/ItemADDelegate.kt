/*
 * Binds the banner row of a multi-type rent list, used for entities whose itemType is 14. Each
 * bind sets the margins and installs a new image loader that draws rounded, padded images through
 * Glide. It also attaches a click tracker built from the row's entity and feeds in the row's
 * bannerList, and only then starts the banner.
 */
package com.evlenor.bigplus.adapter.house

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.house.RentListEntity
import com.evlenor.bigpluslib.utils.ScreenUtils2
import com.evlenor.bigpluslib.widget.banner.Banner
import com.evlenor.bigpluslib.widget.banner.loader.ImageLoader
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

internal class ItemADDelegate : ItemViewDelegate<RentListEntity> {
	override fun convert(holder: ViewHolder, data: RentListEntity, position: Int) {
		val banner = holder.getView<Banner>(R.id.banner)
		banner.setDelayTime(3000)
		// The cast needs the banner's parent in item_banner_home_list to be a LinearLayout; the
		// margins are 15dp above and 10dp below.
		val layoutParams = banner.layoutParams as LinearLayout.LayoutParams
		layoutParams.setMargins(0, ScreenUtils2.dp2px(banner.context, 15f), 0, ScreenUtils2.dp2px(banner.context, 10f))
		banner.setImageLoader(object : ImageLoader() {
			override fun createImageView(context: Context?): ImageView {
				val rivContent = RoundedImageView(context)
				rivContent.setPadding(ScreenUtils2.dp2px(banner.context, 20f), 0, ScreenUtils2.dp2px(banner.context, 20f), 0)
				rivContent.setCornerRadius(ScreenUtils2.dp2px(context, 2f).toFloat())
				return rivContent
			}

			override fun displayImage(context: Context, path: Any, imageView: ImageView) {
				// override asks Glide for a 670 by 140 pixel decode, and is_empty is shown until
				// the image arrives.
				Glide.with(context).load(path).override(670, 140).placeholder(R.mipmap.is_empty).into(imageView)
			}
		})
		// The listener and images are set before start(), so the banner begins with this row's
		// data and position mapping.
		banner.setOnIndexChangedListener(BannerClickListener(data, banner))
		banner.setImages(data.bannerList)
		banner.start() //启动
	}

	override fun isForViewType(entity: RentListEntity?, position: Int): Boolean {
		return entity?.itemType == 14
	}

	override fun getItemViewLayoutId(): Int {
		return R.layout.item_banner_home_list
	}

}
