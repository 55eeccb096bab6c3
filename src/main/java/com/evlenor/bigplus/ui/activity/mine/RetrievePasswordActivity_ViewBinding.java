/*
 * Binds RetrievePasswordActivity's annotated fields to views in the given source view and routes
 * clicks on the code button, the visibility icon and the confirm button to the activity's onClick.
 * Every lookup is a required one, so the layout must already contain all six views. The three
 * clickable views are kept here so unbind can detach their listeners. unbind then clears every
 * bound field and can succeed only once.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

/**
 * @desc ：views 绑定 apt 自动生成
 */
public class RetrievePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; a second unbind call detects this and throws.
     */
    private RetrievePasswordActivity target;

    private View viewVerificationCode;
    private View viewConfirm;
    private View viewPsdVisible;

    public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups: a missing view or a view of the wrong type makes binding fail instead
        // of leaving a null field.
        target.mNumberView = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mNumberView'", EditText.class);
        target.mVerificationView = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mVerificationView'", EditText.class);
        target.mNewPsdView = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mNewPsdView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'mVerificationCodeView' and method 'onClick'");
        target.mVerificationCodeView = Utils.castView(view, R.id.btn_code, "field 'mVerificationCodeView'", TextView.class);
        viewVerificationCode = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding
        // to the activity's single onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_has_pwd, "field 'mPsdVisibleView' and method 'onClick'");
        target.mPsdVisibleView = Utils.castView(view, R.id.iv_has_pwd, "field 'mPsdVisibleView'", ImageView.class);
        viewPsdVisible = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mConfirmView' and method 'onClick'");
        target.mConfirmView = Utils.castView(view, R.id.btn_confirm, "field 'mConfirmView'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RetrievePasswordActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field set in the constructor so the activity holds no bound views after
        // unbind.
        target.mNumberView = null;
        target.mVerificationView = null;
        target.mNewPsdView = null;
        target.mVerificationCodeView = null;
        target.mPsdVisibleView = null;
        target.mConfirmView = null;

        // Removing the listeners stops these views from calling back into the activity.
        viewVerificationCode.setOnClickListener(null);
        viewVerificationCode = null;
        viewPsdVisible.setOnClickListener(null);
        viewPsdVisible = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
