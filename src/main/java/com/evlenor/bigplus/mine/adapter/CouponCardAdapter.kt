/*
 * Renders each distributed card or coupon code of an order, showing its amount, number and
 * password. Users can copy the number or the password to the clipboard. convert decides which rows
 * are visible and wires both copy buttons to copyText. copyText writes a plain-text clip and shows
 * a toast naming what was copied.
 */
package com.evlenor.bigplus.mine.adapter

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evlenor.bigplus.R
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter.ViewHolder
import com.evlenor.bigplus.entity.mine.OrderDistributionEntity
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils

class CouponCardAdapter(context: Context, layoutId: Int) : BaseRecyclerAdapter<OrderDistributionEntity.DisGoodsBean>(context, layoutId) {
    override fun getLayoutId(): Int {
        return R.layout.item_coupon_code_layout
    }

    override fun convert(holder: ViewHolder, data: OrderDistributionEntity.DisGoodsBean, position: Int) {
        val tvCardValue = holder.getView<TextView>(R.id.order_tv_coupon_value)
        val tvCardNo = holder.getView<TextView>(R.id.order_tv_coupon_no)
        val tvCardPwd = holder.getView<TextView>(R.id.order_tv_coupon_pwd)
        val copyNoView = holder.getView<TextView>(R.id.order_tv_coupon_no_copy)
        val copyPwdView = holder.getView<TextView>(R.id.order_tv_coupon_pwd_copy)
        val cardValueView = holder.getView<LinearLayout>(R.id.order_ll_coupon)
        val cardPwdView = holder.getView<LinearLayout>(R.id.order_ll_coupon_pwd)

        // This is an exact Double comparison, so only an amount of exactly zero hides the value
        // row.
        cardValueView.visibility = if (data.amount == 0.00) View.GONE else View.VISIBLE
        // ObjectUtils.isEmpty treats null and empty strings alike, so a code without a password
        // hides the whole password row.
        cardPwdView.visibility = if (ObjectUtils.isEmpty(data.cardPassword)) View.GONE else View.VISIBLE

        // amount is a Double, so a value of 50 shows as ¥50.0.
        tvCardValue.text = "¥" + data.amount
        tvCardNo.text = data.cardNo
        tvCardPwd.text = data.cardPassword

        // Copies the text currently shown in the view, which is the cardNo bound just above.
        copyNoView.setOnClickListener {
            copyText(context, tvCardNo.text.toString(), "卡号/优惠券编号")
        }
        copyPwdView.setOnClickListener {
            copyText(context, tvCardPwd.text.toString(), "卡密")
        }
    }

    private fun copyText(context: Context, text: String, title: String) {
        // With a non-Activity context nothing is copied and no toast appears, so the copy buttons
        // silently do nothing.
        if (context is Activity) {
            val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip label is fixed as "code". The title argument appears only in the toast
            // message.
            cmb.setPrimaryClip(ClipData.newPlainText("code", text))
            ToastUtils.showShort("${title}已复制到剪贴板")
        }
    }
}
