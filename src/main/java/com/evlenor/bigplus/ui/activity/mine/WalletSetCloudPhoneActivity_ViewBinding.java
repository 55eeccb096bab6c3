/*
 * Binds the two input fields and two buttons of WalletSetCloudPhoneActivity and sends clicks from
 * both buttons to onViewClicked, which branches on the view id. unbind clears the four fields,
 * detaches both listeners, and throws if called a second time.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class WalletSetCloudPhoneActivity_ViewBinding implements Unbinder {
    private WalletSetCloudPhoneActivity target;

    private View viewUserionfoSurebt;

    private View viewAuthSendCode;

    /**
     * target is final so the anonymous listeners can capture it. If any of the four ids is missing
     * from source, or its view is of the wrong class, this constructor throws.
     */
    public WalletSetCloudPhoneActivity_ViewBinding(final WalletSetCloudPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.authNumberNewNum = Utils.findRequiredViewAsType(source, R.id.auth_number_new_num, "field 'authNumberNewNum'", EditText.class);
        target.authNumberCode = Utils.findRequiredViewAsType(source, R.id.auth_number_code, "field 'authNumberCode'", EditText.class);
        // Looked up once and then cast, so the same view fills userionfoSurebt and carries the
        // debounced listener. It is cast to TextView, not Button.
        view = Utils.findRequiredView(source, R.id.userionfo_surebt, "field 'userionfoSurebt' and method 'onViewClicked'");
        target.userionfoSurebt = Utils.castView(view, R.id.userionfo_surebt, "field 'userionfoSurebt'", TextView.class);
        viewUserionfoSurebt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.auth_send_code, "field 'authSendCode' and method 'onViewClicked'");
        target.authSendCode = Utils.castView(view, R.id.auth_send_code, "field 'authSendCode'", Button.class);
        viewAuthSendCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WalletSetCloudPhoneActivity target = this.target;
        // Rejects a second unbind, because target is nulled on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.authNumberNewNum = null;
        target.authNumberCode = null;
        target.userionfoSurebt = null;
        target.authSendCode = null;

        // Only these two views were given listeners, so only they need detaching.
        viewUserionfoSurebt.setOnClickListener(null);
        viewUserionfoSurebt = null;
        viewAuthSendCode.setOnClickListener(null);
        viewAuthSendCode = null;
    }
}
