/*
 * Connects AuthNumberActivity's two EditText and two Button fields to their views, and sends
 * clicks on both buttons to onViewClicked(). The constructor keeps the two button views in fields
 * so that unbind() can remove their click listeners. unbind() nulls the activity's fields,
 * detaches the listeners and works once only; a second call throws IllegalStateException.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class AuthNumberActivity_ViewBinding implements Unbinder {
    private AuthNumberActivity target;

    /**
     * The button views are kept here because the activity's fields are already null by the time
     * unbind() removes the listeners.
     */
    private View surebtView;
    private View sendCodeView;

    public AuthNumberActivity_ViewBinding(AuthNumberActivity target, View source) {
        this.target = target;

        target.authNumberNewNum = Utils.findRequiredViewAsType(source, R.id.authNumberNewNum, "field 'authNumberNewNum'", EditText.class);
        target.authNumberCode = Utils.findRequiredViewAsType(source, R.id.authNumberCode, "field 'authNumberCode'", EditText.class);
        // The view is fetched once, stored in the field as a Button, and given a click listener;
        // the error text names both the field and the method it feeds.
        View surebt = Utils.findRequiredView(source, R.id.userionfoSurebt, "field 'userionfoSurebt' and method 'onViewClicked'");
        target.userionfoSurebt = Utils.castView(surebt, R.id.userionfoSurebt, "field 'userionfoSurebt'", Button.class);
        surebtView = surebt;
        // The debouncing listener drops a click that follows another too quickly, then forwards
        // the view to onViewClicked(), which tells the buttons apart by id.
        surebt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View sendCode = Utils.findRequiredView(source, R.id.authSendCode, "field 'authSendCode' and method 'onViewClicked'");
        target.authSendCode = Utils.castView(sendCode, R.id.authSendCode, "field 'authSendCode'", Button.class);
        sendCodeView = sendCode;
        sendCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AuthNumberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a repeated unbind() fail at the check above.
        this.target = null;

        target.authNumberNewNum = null;
        target.authNumberCode = null;
        target.userionfoSurebt = null;
        target.authSendCode = null;

        surebtView.setOnClickListener(null);
        surebtView = null;
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
    }
}
