/*
 * Binds SettingActivity's views once its layout is inflated. The constructor finds each required
 * id under source, stores six of the views in the activity's fields, and gives twelve of them a
 * debouncing click listener that forwards to the activity's single onClick. Those twelve clickable
 * views are also kept here, because unbind needs them to detach the listeners. Call unbind once,
 * after the constructor: it nulls the activity's fields and the view references, and a second call
 * throws.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evlenor.bigplus.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private SettingActivity target;

  /**
   * Each of these twelve references exists only so unbind can remove the click listener that the
   * constructor set; none of them is handed to the activity.
   */
  private View viewBackLogin;
  private View viewCancelAccount;
  private View viewAssociatedAccount;
  private View viewAboutRl;
  private View viewFeedbackRl;
  private View viewClearCacheRl;
  private View viewRecommendRl;
  private View viewVersionRl;
  private View viewWLayout;
  private View viewPasswordRl;
  private View viewEmailAddressRl;
  private View viewCheckInView;

  /**
   * Every lookup is required, so if an id is missing under source, Butter Knife's Utils throws and
   * the description string names the field or method that needed it. Every listener captures
   * target, so the activity stays reachable from these views until unbind runs.
   */
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    View view;
    // backLogin is both a field and a click source, so one lookup serves both, and castView then
    // checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.backLogin, "field 'backLogin' and method 'onClick'");
    target.backLogin = Utils.castView(view, R.id.backLogin, "field 'backLogin'", TextView.class);
    viewBackLogin = view;
    // All twelve listeners call the same target.onClick, so SettingActivity has to tell the rows
    // apart by the view it is passed. The debouncing listener drops a click that arrives before
    // its re-enable step has run, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_account, "field 'cancelAccount' and method 'onClick'");
    target.cancelAccount = Utils.castView(view, R.id.cancel_account, "field 'cancelAccount'", LinearLayout.class);
    viewCancelAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only text: it is bound to a field with a type check but gets no listener, so unbind
    // only nulls the field.
    target.cleardataTxt = Utils.findRequiredViewAsType(source, R.id.cleardata_txt, "field 'cleardataTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.associated_account, "field 'mLlAssociatedAccount' and method 'onClick'");
    target.mLlAssociatedAccount = Utils.castView(view, R.id.associated_account, "field 'mLlAssociatedAccount'", LinearLayout.class);
    viewAssociatedAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // setting_setting_updata_text and versionTxt are likewise display-only.
    target.setting_setting_updata_text = Utils.findRequiredViewAsType(source, R.id.setting_updata_text, "field 'setting_setting_updata_text'", TextView.class);
    target.versionTxt = Utils.findRequiredViewAsType(source, R.id.version_txt, "field 'versionTxt'", TextView.class);
    // From here on the views are click targets only: the description names just the method, no
    // activity field is set, and only the local reference is kept.
    view = Utils.findRequiredView(source, R.id.about_rl, "method 'onClick'");
    viewAboutRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_rl, "method 'onClick'");
    viewFeedbackRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_rl, "method 'onClick'");
    viewClearCacheRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_rl, "method 'onClick'");
    viewRecommendRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_rl, "method 'onClick'");
    viewVersionRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wLayout, "method 'onClick'");
    viewWLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_rl, "method 'onClick'");
    viewPasswordRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_address_rl, "method 'onClick'");
    viewEmailAddressRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkInView, "method 'onClick'");
    viewCheckInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Stops a double unbind here, before it can reach the already-nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call is rejected even if a step below fails.
    this.target = null;

    // After this, code in the activity that reads these fields sees null instead of views from the
    // old layout.
    target.backLogin = null;
    target.cancelAccount = null;
    target.cleardataTxt = null;
    target.mLlAssociatedAccount = null;
    target.setting_setting_updata_text = null;
    target.versionTxt = null;

    // Removing each listener drops that listener's captured reference to the activity, and nulling
    // the field means this binder no longer holds the view.
    viewBackLogin.setOnClickListener(null);
    viewBackLogin = null;
    viewCancelAccount.setOnClickListener(null);
    viewCancelAccount = null;
    viewAssociatedAccount.setOnClickListener(null);
    viewAssociatedAccount = null;
    viewAboutRl.setOnClickListener(null);
    viewAboutRl = null;
    viewFeedbackRl.setOnClickListener(null);
    viewFeedbackRl = null;
    viewClearCacheRl.setOnClickListener(null);
    viewClearCacheRl = null;
    viewRecommendRl.setOnClickListener(null);
    viewRecommendRl = null;
    viewVersionRl.setOnClickListener(null);
    viewVersionRl = null;
    viewWLayout.setOnClickListener(null);
    viewWLayout = null;
    viewPasswordRl.setOnClickListener(null);
    viewPasswordRl = null;
    viewEmailAddressRl.setOnClickListener(null);
    viewEmailAddressRl = null;
    viewCheckInView.setOnClickListener(null);
    viewCheckInView = null;
  }
}
