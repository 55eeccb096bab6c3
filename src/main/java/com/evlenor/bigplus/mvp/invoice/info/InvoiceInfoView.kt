/*
 * Callbacks the invoice presenter uses to report whether saving succeeded or failed.
 */
package com.evlenor.bigplus.mvp.invoice.info

import com.evlenor.bigplus.mvp.base.BasePresenter2
import com.evlenor.bigplus.mvp.base.MvpView

interface InvoiceInfoView : MvpView<BasePresenter2> {

    fun showSuccess()

    fun showError(errorCode: String?, errorMessage: String?)
}
