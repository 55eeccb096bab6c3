/*
 * Connects SubscribeActivity's annotated view fields and click handlers to a root view, then
 * releases them. The constructor looks up each id in the source view and assigns it to the
 * activity's field. ButterKnife's findRequired helpers throw if a view is missing or has the wrong
 * type. Every clickable view gets a debouncing listener that forwards to onViewClicked and is also
 * kept in a field here. unbind clears the activity's fields and those listeners, and it may run
 * only once.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class SubscribeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null is how a second unbind call is detected.
   */
  private SubscribeActivity target;

  /**
   * Each click source is kept only so that unbind can detach its listener. For the layout rows and
   * the submit view, this is the only reference held.
   */
  private View authSendCodeView;

  private View manImgView;

  private View womanImgView;

  private View manTvView;

  private View womanTvView;

  private View dateLayoutView;

  private View intentionalRentLayoutView;

  private View checkinDateLayoutView;

  private View stayinLeaseLayoutView;

  private View submitView;

  public SubscribeActivity_ViewBinding(final SubscribeActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message if the lookup fails.
    target.subscribeName = Utils.findRequiredViewAsType(source, R.id.subscribe_name, "field 'subscribeName'", EditText.class);
    target.subscribePhone = Utils.findRequiredViewAsType(source, R.id.subscribe_phone, "field 'subscribePhone'", EditText.class);
    target.authNumberCodeRl = Utils.findRequiredViewAsType(source, R.id.auth_number_code_rl, "field 'authNumberCodeRl'", RelativeLayout.class);
    target.authNumberCode = Utils.findRequiredViewAsType(source, R.id.auth_number_code, "field 'authNumberCode'", EditText.class);
    // The view is both a field and a click source, so it is looked up untyped once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.auth_send_code, "field 'authSendCode' and method 'onViewClicked'");
    target.authSendCode = Utils.castView(view, R.id.auth_send_code, "field 'authSendCode'", Button.class);
    authSendCodeView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated taps before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.subscribeDate = Utils.findRequiredViewAsType(source, R.id.subscribe_date, "field 'subscribeDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reserve_step_type_man_img, "field 'reserverStepTypeManImg' and method 'onViewClicked'");
    target.reserverStepTypeManImg = Utils.castView(view, R.id.reserve_step_type_man_img, "field 'reserverStepTypeManImg'", ImageView.class);
    manImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reserve_step_type_woman_img, "field 'reserverStepTypeWomanImg' and method 'onViewClicked'");
    target.reserverStepTypeWomanImg = Utils.castView(view, R.id.reserve_step_type_woman_img, "field 'reserverStepTypeWomanImg'", ImageView.class);
    womanImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reserve_step_type_man_tv, "field 'reserverStepTypeManTv' and method 'onViewClicked'");
    target.reserverStepTypeManTv = Utils.castView(view, R.id.reserve_step_type_man_tv, "field 'reserverStepTypeManTv'", TextView.class);
    manTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reserve_step_type_woman_tv, "field 'reserverStepTypeWomanTv' and method 'onViewClicked'");
    target.reserverStepTypeWomanTv = Utils.castView(view, R.id.reserve_step_type_woman_tv, "field 'reserverStepTypeWomanTv'", TextView.class);
    womanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.subscribeRemark = Utils.findRequiredViewAsType(source, R.id.subscribe_remark, "field 'subscribeRemark'", EditText.class);
    target.subscribeRemarkNum = Utils.findRequiredViewAsType(source, R.id.subscribe_remark_num, "field 'subscribeRemarkNum'", TextView.class);
    target.subscribeIntentionalRent = Utils.findRequiredViewAsType(source, R.id.subscribe_intentional_rent, "field 'subscribeIntentionalRent'", TextView.class);
    target.subscribeCheckinDate = Utils.findRequiredViewAsType(source, R.id.subscribe_checkin_date, "field 'subscribeCheckinDate'", TextView.class);
    target.subscribeStayinLease = Utils.findRequiredViewAsType(source, R.id.subscribe_stayin_lease, "field 'subscribeStayinLease'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.subscribe_tips, "field 'mTvTips'", TextView.class);
    // Layout rows have no field in the activity, so only the click listener is attached.
    view = Utils.findRequiredView(source, R.id.subscribe_date_layout, "method 'onViewClicked'");
    dateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_intentional_rent_layout, "method 'onViewClicked'");
    intentionalRentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_checkin_date_layout, "method 'onViewClicked'");
    checkinDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_stayin_lease_layout, "method 'onViewClicked'");
    stayinLeaseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Submit is bound for clicks only; submitSubscribe runs through onViewClicked.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and then nulled, so the rest of unbind still works while any
    // later call throws.
    SubscribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.subscribeName = null;
    target.subscribePhone = null;
    target.authNumberCodeRl = null;
    target.authNumberCode = null;
    target.authSendCode = null;
    target.subscribeDate = null;
    target.reserverStepTypeManImg = null;
    target.reserverStepTypeWomanImg = null;
    target.reserverStepTypeManTv = null;
    target.reserverStepTypeWomanTv = null;
    target.subscribeRemark = null;
    target.subscribeRemarkNum = null;
    target.subscribeIntentionalRent = null;
    target.subscribeCheckinDate = null;
    target.subscribeStayinLease = null;
    target.mTvTips = null;

    // Each listener captures target, so it is detached from its view before the reference here is
    // dropped.
    authSendCodeView.setOnClickListener(null);
    authSendCodeView = null;
    manImgView.setOnClickListener(null);
    manImgView = null;
    womanImgView.setOnClickListener(null);
    womanImgView = null;
    manTvView.setOnClickListener(null);
    manTvView = null;
    womanTvView.setOnClickListener(null);
    womanTvView = null;
    dateLayoutView.setOnClickListener(null);
    dateLayoutView = null;
    intentionalRentLayoutView.setOnClickListener(null);
    intentionalRentLayoutView = null;
    checkinDateLayoutView.setOnClickListener(null);
    checkinDateLayoutView = null;
    stayinLeaseLayoutView.setOnClickListener(null);
    stayinLeaseLayoutView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
