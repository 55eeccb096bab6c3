/*
 * Declares one hook that receives an InvoiceInfoActivity to inject into.
 */
package com.evlenor.bigplus.mvp.invoice.info

interface InvoiceInfoInjector {

    fun inject(activity: InvoiceInfoActivity)
}
