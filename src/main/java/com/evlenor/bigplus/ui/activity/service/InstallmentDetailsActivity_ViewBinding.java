/*
 * Binds InstallmentDetailsActivity's views and click handling. The constructor looks up each bound
 * view in the source view, stores it in the activity's fields and routes both buttons' clicks to
 * the activity's onClick. unbind reverses all of this. The two button views are also kept here, so
 * their listeners can still be removed after the activity's fields are cleared.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class InstallmentDetailsActivity_ViewBinding implements Unbinder {
    private InstallmentDetailsActivity target;

    private View btBillView;
    private View btCancelView;

    public InstallmentDetailsActivity_ViewBinding(final InstallmentDetailsActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a wrong view type fails at bind time, and the
        // description string names the field in that error.
        target.mTVContractProperty = Utils.findRequiredViewAsType(source, R.id.tv_contract_property, "field 'mTVContractProperty'", TextView.class);
        target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvApplyState = Utils.findRequiredViewAsType(source, R.id.tv_apply_state, "field 'tvApplyState'", TextView.class);
        target.tvInstallmentMoney = Utils.findRequiredViewAsType(source, R.id.tv_installment_money, "field 'tvInstallmentMoney'", TextView.class);
        target.tvEveryPay = Utils.findRequiredViewAsType(source, R.id.tv_every_pay, "field 'tvEveryPay'", TextView.class);
        target.tvEveryRate = Utils.findRequiredViewAsType(source, R.id.tv_every_rate, "field 'tvEveryRate'", TextView.class);
        target.tvDposit = Utils.findRequiredViewAsType(source, R.id.tv_dposit, "field 'tvDposit'", TextView.class);
        target.tvServiceTip = Utils.findRequiredViewAsType(source, R.id.tv_service_tip, "field 'tvServiceTip'", TextView.class);
        // The buttons are first found as plain views because each carries both a field and the
        // onClick method. The cast fills the field, and the same view gets the listener.
        View billView = Utils.findRequiredView(source, R.id.bt_bill, "field 'btBill' and method 'onClick'");
        target.btBill = Utils.castView(billView, R.id.bt_bill, "field 'btBill'", TextView.class);
        btBillView = billView;
        // The debouncing listener drops rapid repeat clicks before forwarding to the activity's
        // onClick, which switches on the view id.
        billView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View cancelView = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onClick'");
        target.btCancel = Utils.castView(cancelView, R.id.bt_cancel, "field 'btCancel'", TextView.class);
        btCancelView = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        InstallmentDetailsActivity target = this.target;
        // A second unbind throws, and target is cleared before anything else so that this check
        // holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTVContractProperty = null;
        target.tvApplyDate = null;
        target.tvNumber = null;
        target.tvApplyState = null;
        target.tvInstallmentMoney = null;
        target.tvEveryPay = null;
        target.tvEveryRate = null;
        target.tvDposit = null;
        target.tvServiceTip = null;
        target.btBill = null;
        target.btCancel = null;

        // Detaching the listeners leaves the buttons without listeners that point back to the
        // activity.
        btBillView.setOnClickListener(null);
        btBillView = null;
        btCancelView.setOnClickListener(null);
        btCancelView = null;
    }
}
