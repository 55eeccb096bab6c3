/*
 * Forwards the module given to initialize into InvoiceInfoComponentImpl's builder, then returns
 * that builder's built injector from build.
 */
package com.evlenor.bigplus.mvp.invoice.info;

/**
 * The component InvoiceInfoViewHolder provides for: builds InvoiceInfoComponentImpl.
 */
public final class DaggerInvoiceInfoComponent {

    private DaggerInvoiceInfoComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Each Builder makes its own inner builder when it is created, so two builders never share
         * a module.
         */
        private final InvoiceInfoComponentImpl.Builder builder = InvoiceInfoComponentImpl.builder();

        private Builder() {
        }

        /**
         * Returns this, so the call can chain straight into build().
         */
        public Builder initialize(InvoiceInfoViewHolder module) {
            builder.setModule(module);
            return this;
        }

        public InvoiceInfoInjector build() {
            return builder.build();
        }
    }
}
