package com.evlenor.bigplus.mvp.invoice.info;

public final class InvoiceInfoActivityInjector {
	public static void injectPresenter(InvoiceInfoActivity instance,
			InvoiceInfoPresenter presenter) {
		// The field is written directly, so invoiceInfoPresenter must stay visible to this package.
		instance.invoiceInfoPresenter = presenter;
	}
}
