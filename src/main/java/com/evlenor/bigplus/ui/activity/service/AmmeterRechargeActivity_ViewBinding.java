/*
 * Connects AmmeterRechargeActivity's three annotated fields to their views in the given layout and
 * routes the payment button to onViewClicked; unbind undoes both.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class AmmeterRechargeActivity_ViewBinding implements Unbinder {
    private AmmeterRechargeActivity target;

    private View paymentView;

    /**
     * Each lookup fails if the id is missing from the layout or has the wrong view type. The
     * button's DebouncingOnClickListener drops rapid repeated clicks.
     */
    public AmmeterRechargeActivity_ViewBinding(final AmmeterRechargeActivity target, View source) {
        this.target = target;

        View view;
        target.ammeterCredit = Utils.findRequiredViewAsType(source, R.id.ammeter_credit, "field 'ammeterCredit'", EditText.class);
        target.ammeterFeeamount = Utils.findRequiredViewAsType(source, R.id.ammeter_feeamount, "field 'ammeterFeeamount'", EditText.class);
        target.ammeterUnitprice = Utils.findRequiredViewAsType(source, R.id.ammeter_unitprice, "field 'ammeterUnitprice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ammeter_recharge_payment, "method 'onViewClicked'");
        paymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AmmeterRechargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ammeterCredit = null;
        target.ammeterFeeamount = null;
        target.ammeterUnitprice = null;

        paymentView.setOnClickListener(null);
        paymentView = null;
    }
}
