/*
 * Declares the single injection entry point for the invoice details activity.
 */
package com.evlenor.bigplus.mvp.invoice.detail

/**
 *@desc: Invoice的注解器
 */
interface InvoiceDetailsInjector {
    fun inject(activity: InvoiceDetailsActivity)
}
