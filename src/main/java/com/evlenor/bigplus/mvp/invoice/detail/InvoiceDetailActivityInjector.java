package com.evlenor.bigplus.mvp.invoice.detail;

public final class InvoiceDetailActivityInjector {
	public static void injectPresenter(InvoiceDetailsActivity instance, InvoiceDetailsPresenter presenter) {
		// The field is written directly, so invoiceDetailsPresenter must stay visible to this package.
		instance.invoiceDetailsPresenter = presenter;
	}
}
