/*
 * Fills one invoice row from an InvoiceDetailsEntity: the status code picks a state label, plain
 * fields are copied into text views, and code fields choose fixed Chinese labels. The
 * InvoiceDetailsView passed to the constructor is used only inside the click listeners. Those
 * listeners hand it the entity at the bound position, either to open the invoice or to show the
 * email dialog.
 */
package com.evlenor.bigplus.adapter.service

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.evlenor.bigplus.R
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter
import com.evlenor.bigplus.entity.service.InvoiceDetailsEntity
import com.evlenor.bigplus.mvp.invoice.detail.InvoiceDetailsView
import com.evlenor.bigpluslib.utils.DateUtils
import com.evlenor.bigpluslib.utils.MoneyUtils
import kotlinx.android.synthetic.main.item_invoice_details.view.*

class InvoiceDetailsAdapter(context: Context, layoutId: Int, private val invoiceDetailsContractView: InvoiceDetailsView) :
    BaseRecyclerAdapter<InvoiceDetailsEntity>(context, layoutId) {

    // Returns the item_invoice_details resource whatever layoutId the constructor received.
    override fun getLayoutId(): Int {
        return R.layout.item_invoice_details
    }

    // Only statuses "0", "1" and "2" set the state text; any other or null status clears it.
    override fun convert(holder: ViewHolder?, data: InvoiceDetailsEntity?, position: Int) {
        when (data?.status) {
            "0" -> {
                holder?.itemView?.tvInvoiceState?.setText("开票中")
            }
            "1" -> {
                holder?.itemView?.tvInvoiceState?.setText("已开票")
            }
            "2" -> {
                holder?.itemView?.tvInvoiceState?.setText("开票失败")
            }
            else -> {
                holder?.itemView?.tvInvoiceState?.setText("")
            }
        }

        // Action buttons are only shown for issued invoices of use type "10"
        if (data?.status.equals("1") && StringUtils.equals(data?.invoiceUseType, "10")) {
            holder?.itemView?.llButton?.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden buttons take no room in the row.
            holder?.itemView?.llButton?.visibility = View.GONE
        }

        holder?.itemView?.tvContractNo?.text = data?.contractCode
        holder?.itemView?.tvBillRemark?.text = data?.remark
        holder?.itemView?.tvTakerPhone?.text = data?.rentPhone
        // A null billPeriod is passed as 0L rather than leaving the field blank, so the row still
        // shows whatever month formatDate gives for 0.
        holder?.itemView?.tvBillPeriod?.text = DateUtils.formatDate(data?.billPeriod ?: 0L, "yyyy/MM")
        holder?.itemView?.tvInvoiceCode?.text = data?.invoiceCode
        holder?.itemView?.tvInvoiceNo?.text = data?.invoiceNumber
        // invoiceAmount goes to formatAmount even when null, with the "0.00" pattern, and the yuan
        // suffix is appended to whatever it returns.
        holder?.itemView?.tvInvoiceMoney?.text = MoneyUtils.formatAmount(data?.invoiceAmount,"0.00") + "元"


        // Only invoiceCategory "1" reads as an ordinary invoice; any other value, null included,
        // reads as a special invoice.
        holder?.itemView?.tvInvoiceType?.text = if (StringUtils.equals(data?.invoiceCategory, "1")) "普通发票" else "专用发票"
        // invoiceType "1" switches the delivery label, the title and the shown field together; for
        // example, "2" shows sendAddress under the delivery-address title.
        holder?.itemView?.tvInvoiceAccess?.text = if (StringUtils.equals(data?.invoiceType, "1")) "电子发票" else "纸质发票"
        holder?.itemView?.tvTakerEmailTitle?.text = if (StringUtils.equals(data?.invoiceType, "1")) "收票人邮箱" else "发票送达地址"
        holder?.itemView?.tvTakerEmail?.text = if (StringUtils.equals(data?.invoiceType, "1")) data?.rentMailBox else  data?.sendAddress


        // A null data throws here through !!; hostType "0" shows a personal title,
        // anything else, null included, shows invoiceHost.
        holder?.itemView?.tvInvoiceTitle?.text = if (StringUtils.equals(data?.hostType, "0")) "个人" else data!!.invoiceHost
        // Reached only with non-null data, since a null data makes hostType null, takes the else
        // branch above and throws there.
        holder?.itemView?.tvInvoiceContent?.text = data!!.invoiceContent
        holder?.itemView?.tvInvoiceRemark?.text = data!!.invoiceRemark


        // Both listeners read data at the position captured at bind time, so the item must still
        // be at that index when clicked.
        holder?.itemView?.tvViewInvoice?.setOnClickListener {
            // this.data is the adapter's own collection indexed by position, not the convert
            // parameter of the same name.
            invoiceDetailsContractView.onInvoiceClicked(this.data[position])
        }

        holder?.itemView?.tvSendEmail?.setOnClickListener {
            invoiceDetailsContractView.showEmailDialog(this.data[position])
        }
    }
}
