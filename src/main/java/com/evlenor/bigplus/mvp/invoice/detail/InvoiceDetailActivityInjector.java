package com.evlenor.bigplus.mvp.invoice.detail;

public final class InvoiceDetailActivityInjector {
	public static void injectPresenter(InvoiceDetailsActivity instance, InvoiceDetailsPresenter presenter) {
		// The field is written directly, so presenter2 must stay visible to this package.
		instance.presenter2 = presenter;
	}
}
