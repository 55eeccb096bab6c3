/*
 * Holds the details view handed in, for use by the injection setup.
 */
package com.evlenor.bigplus.mvp.invoice.detail

import dagger.Module

/**
 * @desc 为注入提供详情页的 View
 */
@Module
class InvoiceDetailsModule(view: InvoiceDetailsView) {
    val view = view
}
