/*
 * Binds each MyAssistanceEntity row into layout_myassistance_item. The title, activity time range,
 * assistance value and coupon amount are copied straight in, while the status code picks the
 * status text, its colour and the notice label. Only status "1" shows the kind and share views.
 * Tapping share hands the row's entity to the optional AssistanceActionListener passed to the
 * constructor.
 */
package com.evlenor.bigplus.mine.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlenor.bigplus.R
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter.ViewHolder
import com.evlenor.bigplus.entity.mine.MyAssistanceEntity
import com.evlenor.bigpluslib.utils.DateUtils
import java.util.Date

class AssistanceAdapter(context: Context, layoutId: Int,
                        private var listener: AssistanceActionListener?) : BaseRecyclerAdapter<MyAssistanceEntity>(context, layoutId) {

    /**
     * Always returns this one layout, whatever layoutId the constructor was given.
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_myassistance_item
    }

    override fun convert(holder: ViewHolder, data: MyAssistanceEntity, position: Int) {
        val titleView: TextView = holder.getView(R.id.tv_title)
        val statusView: TextView = holder.getView(R.id.tv_state)
        val tvNotice: TextView = holder.getView(R.id.tv_notice)
        val couponValueView: TextView = holder.getView(R.id.tv_value)
        val kindView: TextView = holder.getView(R.id.tv_kind)
        val helpValueView: TextView = holder.getView(R.id.tv_help_value)
        val timeView: TextView = holder.getView(R.id.tv_time)
        val shareView : TextView = holder.getView(R.id.tv_effort_share)

        titleView.text = data.cycleName
        // startDate and endDate go through Date(long) as epoch milliseconds, and both ends use the
        // same minute-precision pattern joined by the separator text.
        timeView.text = "活动时间：${DateUtils.formatDate(Date(data.startDate), "yyyy/MM/dd HH:mm")}至${DateUtils.formatDate(Date(data.endDate), "yyyy/MM/dd HH:mm")}"
        helpValueView.text = "助力值：${data.assistanceValue}"
        // Share and kind views are visible only for status "1". Every other code, unknown ones
        // included, sets them GONE, so a recycled row does not keep them.
        shareView.visibility = if(data.status == "1")View.VISIBLE else View.GONE
        // The lambda captures this row's data, so each re-bind points the click at the current
        // entity. With a null listener the tap does nothing.
        shareView.setOnClickListener {
            listener?.onShareClick(data)
        }

        kindView.visibility = if(data.status == "1")View.VISIBLE else View.GONE
        // Example: a couponValue of 20 renders as ¥20元, with the currency sign before the number
        // and the unit after it.
        couponValueView.text = "¥${data.couponValue}" + "元"
        // Only status "1" gets the orange colour and the target-reached notice label. Codes "2" to
        // "5" share the grey colour and the obtained-coupon label and differ only in status text.
        when (data.status) {

            "1" -> {
                statusView.setTextColor(ContextCompat.getColor(context, R.color.color_ff8611))
                statusView.text = "参与中"
                tvNotice.text = "目标达成："
            }
            "2" -> {
                statusView.setTextColor(ContextCompat.getColor(context, R.color.color_81858d))
                statusView.text = "已参与"
                tvNotice.text = "已获取优惠券："
            }
            "3" -> {
                //已过期
                statusView.setTextColor(ContextCompat.getColor(context, R.color.color_81858d))
                tvNotice.text = "已获取优惠券："
                statusView.text = "已过期"
            }
            "4" -> {
                //未开始
                statusView.setTextColor(ContextCompat.getColor(context, R.color.color_81858d))
                tvNotice.text = "已获取优惠券："
                statusView.text = "未开始"
            }
            "5" -> {
                statusView.setTextColor(ContextCompat.getColor(context, R.color.color_81858d))
                tvNotice.text = "已获取优惠券："
                statusView.text = "未参与"
            }
        }
    }

    /**
     * Implemented by the hosting screen. The adapter calls onShareClick only from status "1" rows,
     * because only there is the share view visible.
     */
    interface AssistanceActionListener {

        fun onShareClick(entity: MyAssistanceEntity)

    }
}
