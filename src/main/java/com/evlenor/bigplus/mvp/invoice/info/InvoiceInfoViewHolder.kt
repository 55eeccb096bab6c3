/*
 * Holds the InvoiceInfoView passed in at construction as a read-only property.
 */
package com.evlenor.bigplus.mvp.invoice.info

class InvoiceInfoViewHolder(
        val invoiceInfoView: InvoiceInfoView
)
