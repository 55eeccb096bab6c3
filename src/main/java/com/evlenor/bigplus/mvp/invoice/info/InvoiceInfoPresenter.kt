/*
 * Submits invoice details to the server and reports the outcome back to the view. Building the
 * presenter registers it with its view. saveInvoiceInfo packs its arguments into a parameter map
 * and posts it through HttpClient. The callback then calls showSuccess or showError on that same
 * view. The disposables container is released in destroy.
 */
package com.evlenor.bigplus.mvp.invoice.info

import com.evlenor.bigplus.config.ApiUrls
import com.evlenor.bigplus.mvp.base.BasePresenter2
import com.evlenor.bigpluslib.http.basebean.BaseResponse
import com.evlenor.bigpluslib.net.HttpCallback
import com.evlenor.bigpluslib.net.HttpClient

import io.reactivex.disposables.CompositeDisposable

import java.math.BigDecimal

import okhttp3.Call
import okhttp3.Response

/**
 * 提交发票信息
 */
class InvoiceInfoPresenter(
        private val invoiceInfoView: InvoiceInfoView
) : BasePresenter2 {

    private val disposables = CompositeDisposable()

    init {
        // Registering in the constructor means the view already holds its presenter before any
        // save request can be made.
        invoiceInfoView.attachPresenter(this)
    }

    override fun destroy() {
        // Disposing the container releases everything it holds when the presenter is torn down.
        disposables.dispose()
    }

    /**
     * 保存发票信息
     */
    fun saveInvoiceInfo(tag: String, receiptId: Long, hostType: String, invoiceAmount: BigDecimal,
                        invoiceContent: String, invoiceHost: String, invoiceType: String, rentPhone: String,
                        rentMailBox: String, gmfNsrsbh: String, gmfDz: String, gmfDh: String,
                        gmfYh: String, gmfZh: String, invoiceCategory: String, sendAddress: String,
                        invoiceUseType: String, invoiceRemark:String) {
        // Each key repeats its argument's name. The tag argument is not put in the map; it is
        // passed separately to HttpClient.post.
        var params = HashMap<String, Any>()
        params["receiptId"] = receiptId
        params["hostType"] = hostType
        params["invoiceAmount"] = invoiceAmount
        params["invoiceContent"] = invoiceContent
        params["invoiceHost"] = invoiceHost
        params["invoiceType"] = invoiceType
        params["rentPhone"] = rentPhone
        params["rentMailBox"] = rentMailBox
        params["gmfNsrsbh"] = gmfNsrsbh
        params["gmfDz"] = gmfDz
        params["gmfDh"] = gmfDh
        params["gmfYh"] = gmfYh
        params["gmfZh"] = gmfZh
        params["invoiceCategory"] = invoiceCategory
        params["sendAddress"] = sendAddress
        params["invoiceUseType"] = invoiceUseType
        params["invoiceRemark"] = invoiceRemark

        // The request URL is the configured host followed by a fixed path, so a host change in
        // ApiUrls moves this call too.
        HttpClient.post(ApiUrls.getHost() + "/crm/mobilefinance/invoice/saveInvoiceInfo", tag, params, object : HttpCallback<BaseResponse<Any>>() {
            override fun onError(errorCode: String?, errorMessage: String?) {
                // The base handler runs first, then the view receives the error code and message
                // as they arrived, either of which may be null.
                super.onError(errorCode, errorMessage)
                invoiceInfoView.showError(errorCode, errorMessage)
            }

            override fun onSuccess(response: BaseResponse<Any>?, call: Call?, httpResponse: Response?) {
                // The response body is not read, so any success callback counts as a saved
                // invoice.
                invoiceInfoView.showSuccess()
            }
        })
    }
}
