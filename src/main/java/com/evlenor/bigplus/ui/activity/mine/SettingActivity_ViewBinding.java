package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

/**
 * Binds SettingActivity's views and sends every click to its single onClick, which must tell the
 * views apart by id. unbind reverses all of it.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The view holders below keep each clicked view so unbind can detach its listener. They are
   * separate from the activity's own fields.
   */
  private View associatedAccountView;

  private View backLoginTxtView;

  private View cancelAccountView;

  private View backLoginView;

  private View pushNotificationView;

  private View clearDataView;

  private View serviceView;

  private View versionView;

  private View headBackView;

  private View updateView;

  private View titleNameView;

  private View jpushView;

  /**
   * Every lookup is required: a missing id throws here, and the message names the field or method
   * being bound. Clicks go through DebouncingOnClickListener, so a rapid repeat click is dropped.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.cleardataTxt = Utils.findRequiredViewAsType(source, R.id.setting_clear_data_size_text, "field 'cleardataTxt'", TextView.class);
    target.versionTxt = Utils.findRequiredViewAsType(source, R.id.setting_version_txt, "field 'versionTxt'", TextView.class);
    target.setting_setting_updata_text = Utils.findRequiredViewAsType(source, R.id.setting_setting_updata_text, "field 'setting_setting_updata_text'", TextView.class);
    // The same view is first found as a plain View to carry the listener, then cast for the field.
    // The cast throws if the layout declares a different widget type.
    view = Utils.findRequiredView(source, R.id.ll_associated_account, "field 'mLlAssociatedAccount' and method 'onClick'");
    target.mLlAssociatedAccount = Utils.castView(view, R.id.ll_associated_account, "field 'mLlAssociatedAccount'", LinearLayout.class);
    associatedAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_backlogin_txt, "field 'backLogin' and method 'onClick'");
    target.backLogin = Utils.castView(view, R.id.setting_backlogin_txt, "field 'backLogin'", TextView.class);
    backLoginTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel_account, "field 'cancelAccount' and method 'onClick'");
    target.cancelAccount = Utils.castView(view, R.id.ll_cancel_account, "field 'cancelAccount'", LinearLayout.class);
    cancelAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views get only a click handler and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.setting_backlogin, "method 'onClick'");
    backLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_push_notification, "method 'onClick'");
    pushNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear_data_rl, "method 'onClick'");
    clearDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_service_rl, "method 'onClick'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_version_rl, "method 'onClick'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout__head_back, "method 'onClick'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onClick'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_name, "method 'onClick'");
    titleNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_version_jpush_tv, "method 'onClick'");
    jpushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * unbind can run only once; a second call throws. target is cleared first so that happens even
   * if a later step fails.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cleardataTxt = null;
    target.versionTxt = null;
    target.setting_setting_updata_text = null;
    target.mLlAssociatedAccount = null;
    target.backLogin = null;
    target.cancelAccount = null;

    // Listeners are removed before the references are dropped, because each listener captures the
    // activity.
    associatedAccountView.setOnClickListener(null);
    associatedAccountView = null;
    backLoginTxtView.setOnClickListener(null);
    backLoginTxtView = null;
    cancelAccountView.setOnClickListener(null);
    cancelAccountView = null;
    backLoginView.setOnClickListener(null);
    backLoginView = null;
    pushNotificationView.setOnClickListener(null);
    pushNotificationView = null;
    clearDataView.setOnClickListener(null);
    clearDataView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    titleNameView.setOnClickListener(null);
    titleNameView = null;
    jpushView.setOnClickListener(null);
    jpushView = null;
  }
}
