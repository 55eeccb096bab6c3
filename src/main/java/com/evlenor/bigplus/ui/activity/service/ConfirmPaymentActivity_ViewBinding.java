/*
 * Binds the payment-confirmation screen's views to the fields of a ConfirmPaymentActivity and
 * forwards clicks to it. The constructor looks up each view in the given source view and assigns
 * it to a target field. Clickable views also get a debounced listener that calls target.onClick,
 * and those views are kept in this object's own fields. unbind later walks the same set in
 * reverse: it clears the target's fields, detaches every listener and drops the stored views.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

/**
 * Each instance serves one target and works once. Construction binds the views and registers the
 * listeners, and unbind is the single teardown.
 */
public class ConfirmPaymentActivity_ViewBinding implements Unbinder {
  private ConfirmPaymentActivity target;

  /**
   * These six fields hold the views that received click listeners, only so that unbind can detach
   * them. The field names do not follow the ids they hold: viewWditem9 holds bt_coupon, viewWxPay
   * holds bt_card and viewZhbPay holds ll_tlpay.
   */
  private View viewAlipay;

  private View viewSmallAlipay;

  private View viewSmallWxpay;

  private View viewWditem9;

  private View viewWxPay;

  private View viewZhbPay;

  /**
   * Every lookup is a required one, so a view id missing from source makes ButterKnife throw. The
   * quoted description string becomes part of that error message.
   */
  public ConfirmPaymentActivity_ViewBinding(final ConfirmPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.ivTlpay = Utils.findRequiredViewAsType(source, R.id.iv_tlpay, "field 'ivTlpay'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivPujpay = Utils.findRequiredViewAsType(source, R.id.iv_pujpay, "field 'ivPujpay'", ImageView.class);
    // A view that is both a field and a click source is first found untyped, then cast for the
    // field. The untyped reference is kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onClick'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    viewAlipay = view;
    // ButterKnife's debouncing listener drops further clicks until it re-enables itself on a later
    // main-thread post. This stops a fast double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSmallPay = Utils.findRequiredViewAsType(source, R.id.ll_small_pay, "field 'llSmallPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_small_alipay, "field 'llSmallAlipay' and method 'onClick'");
    target.llSmallAlipay = Utils.castView(view, R.id.ll_small_alipay, "field 'llSmallAlipay'", LinearLayout.class);
    viewSmallAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_small_wxpay, "field 'llSmallWxpay' and method 'onClick'");
    target.llSmallWxpay = Utils.castView(view, R.id.ll_small_wxpay, "field 'llSmallWxpay'", LinearLayout.class);
    viewSmallWxpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSmallAlipay = Utils.findRequiredViewAsType(source, R.id.iv_small_alipay, "field 'ivSmallAlipay'", ImageView.class);
    target.ivSmallWxpay = Utils.findRequiredViewAsType(source, R.id.iv_small_wxpay, "field 'ivSmallWxpay'", ImageView.class);
    target.mTVTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'mTVTotalAmount'", TextView.class);
    target.mETPaymentAmount = Utils.findRequiredViewAsType(source, R.id.et_payment_amount, "field 'mETPaymentAmount'", EditText.class);
    target.mTVCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'mTVCouponNum'", TextView.class);
    target.mTVChoiceCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_choice_coupon_desc, "field 'mTVChoiceCouponDesc'", TextView.class);
    target.mTVCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'mTVCardNum'", TextView.class);
    target.mTVChoiceStoredcardDesc = Utils.findRequiredViewAsType(source, R.id.tv_choice_storedcard_desc, "field 'mTVChoiceStoredcardDesc'", TextView.class);
    target.mPayBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'mPayBtn'", Button.class);
    // These three views only get a listener and have no matching field on the target. They are
    // reachable afterwards only through the stored fields used by unbind.
    view = Utils.findRequiredView(source, R.id.bt_coupon, "method 'onClick'");
    viewWditem9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_card, "method 'onClick'");
    viewWxPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tlpay, "method 'onClick'");
    viewZhbPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The target is cleared before the views are released, so a second call fails fast with
   * IllegalStateException instead of touching fields that are already null.
   */
  @Override
  public void unbind() {
    ConfirmPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTlpay = null;
    target.ivAlipay = null;
    target.ivPujpay = null;
    target.llAlipay = null;
    target.llSmallPay = null;
    target.llSmallAlipay = null;
    target.llSmallWxpay = null;
    target.ivSmallAlipay = null;
    target.ivSmallWxpay = null;
    target.mTVTotalAmount = null;
    target.mETPaymentAmount = null;
    target.mTVCouponNum = null;
    target.mTVChoiceCouponDesc = null;
    target.mTVCardNum = null;
    target.mTVChoiceStoredcardDesc = null;
    target.mPayBtn = null;

    // Each listener captures the target, so it is removed from its view before the view reference
    // is dropped.
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
    viewSmallAlipay.setOnClickListener(null);
    viewSmallAlipay = null;
    viewSmallWxpay.setOnClickListener(null);
    viewSmallWxpay = null;
    viewWditem9.setOnClickListener(null);
    viewWditem9 = null;
    viewWxPay.setOnClickListener(null);
    viewWxPay = null;
    viewZhbPay.setOnClickListener(null);
    viewZhbPay = null;
  }
}
