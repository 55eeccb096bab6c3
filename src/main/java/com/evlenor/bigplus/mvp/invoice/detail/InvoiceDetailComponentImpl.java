/*
 * Builds the invoice-detail activity's presenter from an InvoiceDetailsModule and hands it to the
 * activity. A caller gets a Builder from builder(), must call setModule before build, and then
 * calls inject on the result. Each inject call creates a new InvoiceDetailsPresenter around
 * module.getView() and writes it into the activity through InvoiceDetailActivityInjector.
 */
package com.evlenor.bigplus.mvp.invoice.detail;

import dagger.internal.Preconditions;

public final class InvoiceDetailComponentImpl implements InvoiceDetailsInjector {
	private InvoiceDetailsModule module;

	private InvoiceDetailComponentImpl(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	private void initialize(final Builder builder) {
		this.module = builder.module;
	}

	@Override
	public void inject(InvoiceDetailsActivity activity) {
		injectActivity(activity);
	}

	private InvoiceDetailsActivity injectActivity(InvoiceDetailsActivity activity) {
		// A null from getView() throws NullPointerException with this message, before the
		// activity's field is written.
		InvoiceDetailActivityInjector.injectPresenter(activity, new InvoiceDetailsPresenter(Preconditions.checkNotNull(module.getView(),
				"Cannot return null from a non-@Nullable @Provides method")));
		return activity;
	}

	public static final class Builder {
		private InvoiceDetailsModule module;

		private Builder() {
		}

		public InvoiceDetailsInjector build() {
			// Without a module, injectActivity would fail later on module.getView(), so the
			// missing setModule call is reported here instead.
			if (module == null) {
				throw new IllegalStateException(InvoiceDetailsModule.class.getCanonicalName() + " must be set");
			}
			return new InvoiceDetailComponentImpl(this);
		}

		public Builder setModule(InvoiceDetailsModule module) {
			this.module = Preconditions.checkNotNull(module);
			return this;
		}
	}
}
