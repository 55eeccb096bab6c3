/*
 * Shows the activity_invoice_notice layout through XBaseActivity, leaving the data, view and
 * loading hooks empty.
 */
package com.evlenor.bigplus.mvp.invoice.info

import com.evlenor.bigplus.R
import com.evlenor.bigplus.mvp.base.XBaseActivity

class InvoiceNoticeActivity : XBaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_invoice_notice
    }

    override fun initData() {
    }

    override fun initViews() {
    }

    override fun loadData() {
    }
}
