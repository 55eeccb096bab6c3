/*
 * Sends the details screen's three network requests through HttpClient and reports each result
 * back to the view. Each method builds a parameter map, posts it to a path under ApiUrls.getHost()
 * with the caller's tag, and maps onSuccess and onError to a matching pair of view callbacks. The
 * presenter registers itself with the view on construction, so the activity's onDestroy reaches
 * destroy.
 */
package com.evlenor.bigplus.mvp.invoice.detail

import com.evlenor.bigplus.config.ApiUrls
import com.evlenor.bigplus.entity.service.InvoiceDetailsEntity
import com.evlenor.bigplus.entity.service.InvoicePictureEntity
import com.evlenor.bigplus.mvp.base.BasePresenter2
import com.evlenor.bigpluslib.http.basebean.BaseResponse
import com.evlenor.bigpluslib.http.basebean.ListResponse
import com.evlenor.bigpluslib.net.HttpCallback
import com.evlenor.bigpluslib.net.HttpClient
import io.reactivex.disposables.CompositeDisposable
import okhttp3.Call
import okhttp3.Response

class InvoiceDetailsPresenter(private val view: InvoiceDetailsView) : BasePresenter2 {
    private val disposables = CompositeDisposable()

    init {
        // Attaching here means that building the presenter alone is enough for the view to call
        // destroy later.
        view.attachPresenter(this)
    }

    override fun destroy() {
        disposables.dispose()
    }

    /**
     * 查询账单
     */
    fun loadInvoiceList(tag: String, receiptId: Long, isRefresh: Boolean) {
        val param = HashMap<String, Any>()
        param["receiptId"] = receiptId
        HttpClient.request(ApiUrls.getHost() + "/crm/mobilefinance/invoice/queryInvoiceList", tag, param, object : HttpCallback<ListResponse<InvoiceDetailsEntity>>() {
            override fun onSuccess(t: ListResponse<InvoiceDetailsEntity>, call: Call?, response: Response?) {
                // Only the rows of the list response are passed on, and isRefresh is echoed back
                // unchanged.
                view.showInvoiceList(t.rows, isRefresh)
            }

            override fun onError(s: String?, s1: String?) {
                super.onError(s, s1)
                // isRefresh is passed to the error callback too, so the view can stop a pull
                // refresh on failure.
                view.onListError(s, s1, isRefresh)
            }


        })

    }

    /**
     * 发送账单的邮件
     */
    fun sendInvoiceEmail(tag: String, id: Long, rentMailBox: String) {
        val param = HashMap<String, Any>()
        param["id"] = id
        param["rentMailBox"] = rentMailBox

        HttpClient.request(ApiUrls.getHost() + "/crm/mobilefinance/invoice/sendEmail", tag, param, object : HttpCallback<BaseResponse<Any>>() {
            override fun onSuccess(t: BaseResponse<Any>, call: Call?, response: Response?) {
                // The address reported back is the one that was sent, not one read from the
                // response.
                view.showEmailSent(rentMailBox)
            }

            override fun onError(s: String?, s1: String?) {
                super.onError(s, s1)
                view.onSendEmailError(s, s1)
            }


        })

    }

    /**
     * 查询单个账单详情
     */
    fun lookupInvoice(tag: String, id: Long) {
        val param = HashMap<String, Any>()
        param["id"] = id

        HttpClient.request(ApiUrls.getHost() + "/crm/mobilefinance/invoice/lookInvoice", tag, param, object : HttpCallback<BaseResponse<InvoicePictureEntity>>() {
            override fun onError(s: String?, s1: String?) {
                super.onError(s, s1)
                view.onLookInvoiceError(s, s1)
            }

            override fun onSuccess(t: BaseResponse<InvoicePictureEntity>, call: Call?, response: Response?) {
                // Only the data field of the response reaches the view.
                view.showInvoicePicture(t.data)

            }


        })
    }


}
