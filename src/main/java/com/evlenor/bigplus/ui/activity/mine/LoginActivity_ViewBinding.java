/*
 * Connects a LoginActivity to the views in its inflated layout and routes their clicks back to it.
 * The constructor looks up each required view by id, stores typed references in the activity's
 * fields, and attaches a debouncing click listener that forwards to the activity's single onClick
 * method. Some views get only a field, some only a listener, and some both. References to every
 * view with a listener are kept here so unbind can detach them later. The constructor must run
 * once after the layout is in place, and unbind at most once afterwards.
 */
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and cleared by unbind, which uses null here
   * to detect a second call.
   */
  private LoginActivity target;

  /**
   * Views that received a click listener, held only so unbind can remove those listeners. Views
   * bound without a listener are not stored here.
   */
  private View viewIvBack;
  private View viewTvRegister;
  private View viewBtnLogin;
  private View viewTvVerificationLogin;
  private View viewTvLoginAccount;
  private View viewTvAccountPasswordTip;
  private View viewTvVerificationCode;
  private View viewBtnThirdQq;
  private View viewBtnThirdWechat;
  private View viewBtnThirdWeibo;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the description string, if the id is
    // absent from the layout. A renamed or removed view therefore fails at bind time instead of
    // later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBackView' and method 'onClick'");
    // castView checks that the found view is an ImageView and fails with the same kind of
    // descriptive error otherwise.
    target.mBackView = Utils.castView(view, R.id.iv_back, "field 'mBackView'", ImageView.class);
    viewIvBack = view;
    // The listener captures the constructor's target parameter, not the field, so it keeps the
    // activity reachable until unbind removes it. DebouncingOnClickListener drops any debounced
    // click that arrives before the main thread re-enables clicking, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onClick'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These input, checkbox and text views are fields only. No listener is attached, so their
    // clicks never reach onClick.
    target.mInputNumberView = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'mInputNumberView'", EditText.class);
    target.mInputCodeView = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mInputCodeView'", EditText.class);
    target.mInputPsdView = Utils.findRequiredViewAsType(source, R.id.txt_password, "field 'mInputPsdView'", EditText.class);
    target.authAccept = Utils.findRequiredViewAsType(source, R.id.auth_accept, "field 'authAccept'", CheckBox.class);
    target.mTvPrivate = Utils.findRequiredViewAsType(source, R.id.tv_private, "field 'mTvPrivate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mLoginView' and method 'onClick'");
    target.mLoginView = Utils.castView(view, R.id.btn_login, "field 'mLoginView'", TextView.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verification_login, "field 'mVeriLoginView' and method 'onClick'");
    target.mVeriLoginView = Utils.castView(view, R.id.tv_verification_login, "field 'mVeriLoginView'", TextView.class);
    viewTvVerificationLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast and no listener; mAccountBtView below is handled the same
    // way.
    target.mVerificationBtView = Utils.findRequiredView(source, R.id.line_verification_view, "field 'mVerificationBtView'");
    view = Utils.findRequiredView(source, R.id.tv_login_account, "field 'mAccountLoginView' and method 'onClick'");
    target.mAccountLoginView = Utils.castView(view, R.id.tv_login_account, "field 'mAccountLoginView'", TextView.class);
    viewTvLoginAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAccountBtView = Utils.findRequiredView(source, R.id.line_account_view, "field 'mAccountBtView'");
    view = Utils.findRequiredView(source, R.id.tv_account_password_tip, "field 'mPasswordView' and method 'onClick'");
    target.mPasswordView = Utils.castView(view, R.id.tv_account_password_tip, "field 'mPasswordView'", TextView.class);
    viewTvAccountPasswordTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'mVerificationCodeView' and method 'onClick'");
    target.mVerificationCodeView = Utils.castView(view, R.id.tv_verification_code, "field 'mVerificationCodeView'", TextView.class);
    viewTvVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three third-party buttons get a listener but no field. Every click in this class ends in
    // the same onClick, which must tell the views apart by id.
    view = Utils.findRequiredView(source, R.id.btn_third_qq, "method 'onClick'");
    viewBtnThirdQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_third_wechat, "method 'onClick'");
    viewBtnThirdWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_third_weibo, "method 'onClick'");
    viewBtnThirdWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws rather than silently succeeding, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps it from holding views after unbind.
    target.mBackView = null;
    target.mTvRegister = null;
    target.mInputNumberView = null;
    target.mInputCodeView = null;
    target.mInputPsdView = null;
    target.authAccept = null;
    target.mTvPrivate = null;
    target.mLoginView = null;
    target.mVeriLoginView = null;
    target.mVerificationBtView = null;
    target.mAccountLoginView = null;
    target.mAccountBtView = null;
    target.mPasswordView = null;
    target.mVerificationCodeView = null;

    // The anonymous listeners captured the activity directly, so removing each one breaks the
    // view-to-activity reference. The view fields are then cleared as well.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvVerificationLogin.setOnClickListener(null);
    viewTvVerificationLogin = null;
    viewTvLoginAccount.setOnClickListener(null);
    viewTvLoginAccount = null;
    viewTvAccountPasswordTip.setOnClickListener(null);
    viewTvAccountPasswordTip = null;
    viewTvVerificationCode.setOnClickListener(null);
    viewTvVerificationCode = null;
    viewBtnThirdQq.setOnClickListener(null);
    viewBtnThirdQq = null;
    viewBtnThirdWechat.setOnClickListener(null);
    viewBtnThirdWechat = null;
    viewBtnThirdWeibo.setOnClickListener(null);
    viewBtnThirdWeibo = null;
  }
}
