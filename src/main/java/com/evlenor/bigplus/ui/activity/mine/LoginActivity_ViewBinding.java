package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

/**
 * 登录
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks bindings that are already released.
   */
  private LoginActivity target;

  /**
   * These view references exist only so that unbind can detach the click listeners it set.
   */
  private View backView;

  private View verificationCodeView;

  private View registerView;

  private View loginView;

  private View verificationLoginView;

  private View accountLoginView;

  private View passwordView;

  private View serviceView;

  private View privacyView0;

  private View serviceView0;

  /**
   * Every id looked up here must exist in the source layout, or the lookup throws, with the quoted
   * description naming the missing field. Every clickable view sends its clicks to target.onClick,
   * which has to tell them apart by view id.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_back, "field 'mBackView' and method 'onClick'");
    target.mBackView = Utils.castView(view, R.id.login_back, "field 'mBackView'", ImageView.class);
    backView = view;
    // The debouncing listener drops repeated taps that arrive before its reset runs, so a quick
    // double tap starts only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mInputNumberView = Utils.findRequiredViewAsType(source, R.id.login_input_number, "field 'mInputNumberView'", EditText.class);
    target.mInputPsdView = Utils.findRequiredViewAsType(source, R.id.login_input_psd, "field 'mInputPsdView'", EditText.class);
    target.mInputCodeView = Utils.findRequiredViewAsType(source, R.id.login_input_code, "field 'mInputCodeView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verification_code_send_tv, "field 'mVerificationCodeView' and method 'onClick'");
    target.mVerificationCodeView = Utils.castView(view, R.id.verification_code_send_tv, "field 'mVerificationCodeView'", TextView.class);
    verificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onClick'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_view, "field 'mLoginView' and method 'onClick'");
    target.mLoginView = Utils.castView(view, R.id.login_view, "field 'mLoginView'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_login_tv, "field 'mVeriLoginView' and method 'onClick'");
    target.mVeriLoginView = Utils.castView(view, R.id.verification_login_tv, "field 'mVeriLoginView'", TextView.class);
    verificationLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_login_tv, "field 'mAccountLoginView' and method 'onClick'");
    target.mAccountLoginView = Utils.castView(view, R.id.account_login_tv, "field 'mAccountLoginView'", TextView.class);
    accountLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_tv, "field 'mPasswordView' and method 'onClick'");
    target.mPasswordView = Utils.castView(view, R.id.password_tv, "field 'mPasswordView'", TextView.class);
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four views are fields only. They get no click handler, so they do not reach onClick.
    target.mTvPrivate = Utils.findRequiredViewAsType(source, R.id.tv_private, "field 'mTvPrivate'", TextView.class);
    target.authAccept = Utils.findRequiredViewAsType(source, R.id.auth_accept, "field 'authAccept'", CheckBox.class);
    target.mVerificationBtView = Utils.findRequiredView(source, R.id.verification_bt, "field 'mVerificationBtView'");
    target.mAccountBtView = Utils.findRequiredView(source, R.id.account_bt, "field 'mAccountBtView'");
    // service_tv, privacy_tv0 and service_tv0 have no field on the activity. They are bound only
    // for clicks, so this object is the only holder that can detach them later.
    view = Utils.findRequiredView(source, R.id.service_tv, "method 'onClick'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_tv0, "method 'onClick'");
    privacyView0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_tv0, "method 'onClick'");
    serviceView0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is nulled before the fields are cleared, so a second unbind call throws instead
    // of clearing twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mInputNumberView = null;
    target.mInputPsdView = null;
    target.mInputCodeView = null;
    target.mVerificationCodeView = null;
    target.mTvRegister = null;
    target.mLoginView = null;
    target.mVeriLoginView = null;
    target.mAccountLoginView = null;
    target.mPasswordView = null;
    target.mTvPrivate = null;
    target.authAccept = null;
    target.mVerificationBtView = null;
    target.mAccountBtView = null;

    // The listeners capture the activity, so they are removed to stop the views from keeping it
    // reachable.
    backView.setOnClickListener(null);
    backView = null;
    verificationCodeView.setOnClickListener(null);
    verificationCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    verificationLoginView.setOnClickListener(null);
    verificationLoginView = null;
    accountLoginView.setOnClickListener(null);
    accountLoginView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    privacyView0.setOnClickListener(null);
    privacyView0 = null;
    serviceView0.setOnClickListener(null);
    serviceView0 = null;
  }
}
