/*
 * Butter Knife binding that finds each of PaymentSuccessActivity's eight annotated views in the
 * given root view and stores it in the matching field. unbind releases them again, and the target
 * reference is dropped so the binding cannot be used twice.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class PaymentSuccessActivity_ViewBinding implements Unbinder {
    private PaymentSuccessActivity target;

    public PaymentSuccessActivity_ViewBinding(PaymentSuccessActivity target, View source) {
        this.target = target;


        // findRequiredViewAsType fails when an id is missing from the layout or belongs to another
        // view type. The quoted string names the field in that error.
        target.mTVProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'mTVProduct'", TextView.class);
        target.mTVTransactionTime = Utils.findRequiredViewAsType(source, R.id.tv_transaction_time, "field 'mTVTransactionTime'", TextView.class);
        target.mTVPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTVPayType'", TextView.class);
        target.mTVTransactionNumber = Utils.findRequiredViewAsType(source, R.id.tv_transaction_number, "field 'mTVTransactionNumber'", TextView.class);
        target.mTVPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'mTVPaymentAmount'", TextView.class);
        target.mLlPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'mLlPayType'", LinearLayout.class);
        target.mLlOrderNo = Utils.findRequiredViewAsType(source, R.id.ll_order_no, "field 'mLlOrderNo'", LinearLayout.class);
        target.bt_comments = Utils.findRequiredViewAsType(source, R.id.bt_comments, "field 'bt_comments'", Button.class);
    }

    @Override
    public void unbind() {
        PaymentSuccessActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field releases the views held by the activity.
        target.mTVProduct = null;
        target.mTVTransactionTime = null;
        target.mTVPayType = null;
        target.mTVTransactionNumber = null;
        target.mTVPaymentAmount = null;
        target.mLlPayType = null;
        target.mLlOrderNo = null;
        target.bt_comments = null;
    }
}
