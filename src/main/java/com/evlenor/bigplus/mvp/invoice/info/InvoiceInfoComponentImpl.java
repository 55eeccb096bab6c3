/*
 * Builds the invoice-info activity's presenter from an InvoiceInfoViewHolder and hands it to the
 * activity. A caller gets a Builder from builder(), must call setModule before build, and then
 * calls inject on the result. Each inject call creates a new InvoiceInfoPresenter around
 * getInvoiceInfoView() and writes it through InvoiceInfoActivityInjector.
 */
package com.evlenor.bigplus.mvp.invoice.info;

import dagger.internal.Preconditions;

public final class InvoiceInfoComponentImpl implements InvoiceInfoInjector {
	private InvoiceInfoViewHolder module;

	private InvoiceInfoComponentImpl(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	private void initialize(final Builder builder) {
		this.module = builder.module;
	}

	@Override
	public void inject(InvoiceInfoActivity activity) {
		injectActivity(activity);
	}

	private InvoiceInfoActivity injectActivity(InvoiceInfoActivity activity) {
		// A null view throws NullPointerException with this message, and the activity's field is
		// left unchanged.
		InvoiceInfoActivityInjector.injectPresenter(activity, new InvoiceInfoPresenter(Preconditions.checkNotNull(module.getInvoiceInfoView(),
				"Cannot return null from a non-@Nullable @Provides method")));
		return activity;
	}

	public static final class Builder {
		private InvoiceInfoViewHolder module;

		private Builder() {
		}

		public InvoiceInfoInjector build() {
			if (module == null) {
				throw new IllegalStateException(InvoiceInfoViewHolder.class.getCanonicalName() + " must be set");
			}
			return new InvoiceInfoComponentImpl(this);
		}

		public Builder setModule(InvoiceInfoViewHolder module) {
			// A null holder fails here, so build only has to check whether setModule was called.
			this.module = Preconditions.checkNotNull(module);
			return this;
		}
	}
}
