/*
 * Binds each house service to its icon and its name.
 */
package com.evlenor.bigplus.adapter.house

import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.house.HouseServiceBean
import com.evlenor.bigplus.utils.NavigationUtils
import com.evlenor.bigpluslib.image.ImageLoader2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

internal class NewHouseServiceAdapter : BaseQuickAdapter<HouseServiceBean, BaseViewHolder>(R.layout.item_house_service) {

	override fun convert(holder: BaseViewHolder, data: HouseServiceBean) {
		// The icon URL comes from NavigationUtils.toImageUrl(data.pic), not from pic directly.
		ImageLoader2.loadIcon(mContext, NavigationUtils.toImageUrl(data.pic), holder.getView(R.id.iv_service_icon))
		holder.setText(R.id.tv_service_name, data.name)
	}
}
