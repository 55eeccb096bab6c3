/*
 * Handles a tap on a rent list item. It records the click with the item's title and realPosition,
 * then opens the house detail screen with the ids converted to strings.
 */
package com.evlenor.bigplus.adapter.house

import android.text.TextUtils
import android.view.View
import com.evlenor.bigplus.entity.house.RentListEntity
import com.evlenor.bigplus.ui.activity.house.HouseDetailActivity
import com.evlenor.bigplus.utils.SensorDataHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class RentItemClickListener(private val entity: RentListEntity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        //如果ID值为0则取""
        val roomId = "" + entity.roomId
        // A roomId of 0 becomes "" so the detail screen gets no room; for example 0 gives "" and
        // 25 gives "25".
        val realRoomId = if (TextUtils.equals(roomId, "0")) "" else roomId
        //触发埋点  title为item title  position 位置
        val pageName = SensorDataHelper.SensorPropertyPage.HOUSE_LIST_PAGE.pageName
        val moduleName = SensorDataHelper.SensorPropertyModule.HOUSE_LIST_MODULE.moduleName
        SensorDataHelper.trackAppClickWithPosition(pageName, moduleName, entity.title, entity.realPosition)
        HouseDetailActivity.startHouseDetailDistributed(view.context, "" + entity.houseEntrustId, realRoomId, "" + entity.id, entity.isDistributed,entity.url)
        // The tapped view is passed to the Sensors Data SDK's click tracking after navigation has
        // been started.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
