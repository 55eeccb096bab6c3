/*
 * Is the contract between InvoiceDetailsPresenter and the details activity. List results and list
 * errors carry isRefresh so that a first load can be told apart from a pull refresh. Each request
 * has one success callback and one error callback, and row clicks from the list also come through
 * here.
 */
package com.evlenor.bigplus.mvp.invoice.detail

import com.evlenor.bigplus.entity.service.InvoiceDetailsEntity
import com.evlenor.bigplus.entity.service.InvoicePictureEntity
import com.evlenor.bigplus.mvp.base.BasePresenter2
import com.evlenor.bigplus.mvp.base.MvpView

interface InvoiceDetailsView : MvpView<BasePresenter2> {

    /**
     * 显示账单详情列表的数据
     */
    fun showInvoiceList(list: MutableList<InvoiceDetailsEntity>, isRefresh: Boolean)

    //账单详情列表发生错误
    fun onListError(code: String?, message: String?, isRefresh: Boolean)

    /**
     * 选择查看详情 的回调
     */
    fun onInvoiceClicked(invoiceDetailsEntity: InvoiceDetailsEntity)

    /**
     * 点击电子邮件 弹出邮箱输入框
     */
    fun showEmailDialog(invoiceDetailsEntity: InvoiceDetailsEntity)

    /**
     * 发送邮件 发送成功
     */
    fun showEmailSent(email: String)

    /**
     * Called when lookupInvoice succeeds, with the invoice picture data.
     */
    fun showInvoicePicture(invoicePictureEntity: InvoicePictureEntity)

    /**
     * 发送邮件 失败
     */
    fun onSendEmailError(code: String?, message: String?)

    /**
     * 查询账单 失败
     */
    fun onLookInvoiceError(code: String?, message: String?)


}
