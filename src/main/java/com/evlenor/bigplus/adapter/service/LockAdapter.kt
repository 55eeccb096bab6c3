/*
 * Binds door-lock entries to item_new_my_door_lock rows and forwards button taps to an optional
 * DoorLockListener. Almost every state in convert depends on one test: isBind and gatewayStatus
 * both equal "1". When that test passes, the open and refresh buttons are enabled, the battery
 * text is shown and the battery level is drawn; otherwise the battery view shows a status label
 * instead. Because the listener may be null, taps do nothing when none is given.
 */
package com.evlenor.bigplus.adapter.service

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.service.NewMyDoorLockEntity
import com.evlenor.bigpluslib.widget.BatteryPowerView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LockAdapter(private val listener: MyDoorLockAdapter.DoorLockListener?, lockListOne:List<NewMyDoorLockEntity.LockBean>):BaseQuickAdapter<NewMyDoorLockEntity.LockBean, BaseViewHolder>(R.layout.item_new_my_door_lock,lockListOne)  {
    override fun convert(helper: BaseViewHolder, item: NewMyDoorLockEntity.LockBean) {
        val viewTop = helper.getView<View>(R.id.view_top)
        val uvLockState = helper.getView<BatteryPowerView>(R.id.battery_state)
        val tvOpen = helper.getView<Button>(R.id.tv_open)
        val tvUpdate = helper.getView<Button>(R.id.tv_update)
        val deviceInfo = helper.getView<TextView>(R.id.deviceInfo)
        helper.setText(R.id.tv_lock_name,item.lockName)

        deviceInfo?.setTextColor(ContextCompat.getColor( mContext,
                if (item.power < 10 && StringUtils.equals(item.isBind, 1.toString()) && StringUtils.equals(item.gatewayStatus, 1.toString())) R.color.night_color_80ffffff
                else R.color.night_color_80ffffff
        ))



        deviceInfo?.text = "电池电量：${item.power}%"
        // A null id selects the pick-up-keys label, and a tap then calls onKeysDelivered with
        // lockUuidArray and tenantId. Any other id selects the open label, and a tap calls
        // onLockOpened with lockUuid and that id.
        tvOpen?.setText(if (item.id == null) R.string.bgy_lock_pick_keys else R.string.bgy_lock_open)
        //如果绑定了锁
        tvOpen?.isEnabled = StringUtils.equals(item.isBind, 1.toString()) && StringUtils.equals(item.gatewayStatus, 1.toString())
        tvUpdate?.isEnabled = StringUtils.equals(item.isBind, 1.toString()) && StringUtils.equals(item.gatewayStatus,
                1.toString())
        deviceInfo?.visibility = (if (StringUtils.equals(item.isBind, 1.toString()) && StringUtils.equals(item.gatewayStatus, 1.toString())) View.VISIBLE else View.INVISIBLE)
        // The refresh button text is dark only for a bound, online lock and uses the faded night
        // color otherwise, matching its disabled state.
        tvUpdate?.setTextColor(
                ContextCompat.getColor(mContext,if (StringUtils.equals(item.isBind, 1.toString()) && StringUtils.equals(item.gatewayStatus, 1.toString()))
                    R.color.day_color_000000 else R.color.night_color_80ffffff))
        tvOpen?.setOnClickListener {
            if (item.id == null)
                listener?.onKeysDelivered(item.lockUuidArray,item.tenantId)
            else
            //开锁
                listener?.onLockOpened(item.lockUuid,item.id!!,item.tenantId)
        }
        tvUpdate?.setOnClickListener { listener?.onLockRefreshed(item.lockUuid,item.tenantId) }
        if (StringUtils.equals(item.isBind, 1.toString()) && StringUtils.equals(item.gatewayStatus, 1.toString())) {
            // For a bound, online lock the battery view shows the power level. Otherwise it is
            // drawn at level 100 with the text 离线 if the lock is bound but offline, or 未绑定 if it
            // is not bound.
            uvLockState?.setLevelHeight(item.power)
        } else uvLockState?.setLevel(100, true, if (StringUtils.equals(item.isBind, 1.toString())) "离线" else "未绑定")
        // The top view is INVISIBLE on an entry flagged isLast and visible on all others.
        viewTop?.visibility = if (item.isLast) View.INVISIBLE else View.VISIBLE
    }
}
