/*
 * Records a tracking event and opens a channel for a banner position. The position indexes
 * houseActivityList, so it must be a valid index there, and the entry must be a ChannelDataBean or
 * the cast throws. That same entry goes to NavigationUtils.openChannel with the banner's context.
 */
package com.evlenor.bigplus.adapter.house

import com.evlenor.bigplus.entity.house.RentListEntity
import com.evlenor.bigplus.entity.service.ChannelDataEntity
import com.evlenor.bigplus.utils.NavigationUtils
import com.evlenor.bigplus.utils.SensorDataHelper
import com.evlenor.bigpluslib.widget.banner.Banner
import com.evlenor.bigpluslib.widget.banner.listener.OnIndexChangedListener

/**
 *
 * 包名:   com.evlenor.bigplus.adapter.house
 * 简述:   (Banner点击监听,神策埋点)
 */
internal class BannerClickListener
(private val entity: RentListEntity, private val banner: Banner) : OnIndexChangedListener {
	override fun onIndexChanged(position: Int) {
		val pageName = SensorDataHelper.SensorPropertyPage.HOUSE_LIST_PAGE.pageName
		val moduleName = SensorDataHelper.SensorPropertyModule.AD_MODULE.moduleName
		// The tracked position is one-based, so banner position 0 is reported as 1.
		val dataBean = (entity.houseActivityList[position] as ChannelDataEntity.ChannelDataBean)
		//触发埋点
		SensorDataHelper.trackAppClickWithPosition(pageName, moduleName, dataBean.title, position + 1)
		NavigationUtils.openChannel(banner.context, entity.houseActivityList[position], null)
	}
}
