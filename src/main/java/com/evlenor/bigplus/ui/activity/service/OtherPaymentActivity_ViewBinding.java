/*
 * Butter Knife binding for OtherPaymentActivity: the constructor looks up each view by id into the
 * activity's fields. It sends clicks on four views to onViewClicked through debouncing listeners.
 * unbind clears those fields and listeners and can run only once.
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

public class OtherPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks the binding as already cleared.
   */
  private OtherPaymentActivity target;

  /**
   * References to the click views, kept only so that unbind can detach their listeners.
   */
  private View llAlipayView;

  private View llSmallAlipayView;

  private View llSmallWxpayView;

  private View serviceUpgradeNoticeView;

  public OtherPaymentActivity_ViewBinding(final OtherPaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the description string in the message.
    target.tvRechargePower = Utils.findRequiredViewAsType(source, R.id.tv_recharge_power, "field 'tvRechargePower'", TextView.class);
    target.llRechargePower = Utils.findRequiredViewAsType(source, R.id.ll_recharge_power, "field 'llRechargePower'", LinearLayout.class);
    target.tvTotalAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_title, "field 'tvTotalAmountTitle'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.etPaymentAmount = Utils.findRequiredViewAsType(source, R.id.et_payment_amount, "field 'etPaymentAmount'", EditText.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", TextView.class);
    target.llDiscountAmount = Utils.findRequiredViewAsType(source, R.id.ll_discount_amount, "field 'llDiscountAmount'", LinearLayout.class);
    target.ivTlpay = Utils.findRequiredViewAsType(source, R.id.iv_tlpay, "field 'ivTlpay'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.mPayBtn = Utils.findRequiredViewAsType(source, R.id.mPayBtn, "field 'mPayBtn'", Button.class);
    // Found and cast in separate steps, because the same view also needs a click listener.
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    llAlipayView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks and forwards the rest to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSmallPay = Utils.findRequiredViewAsType(source, R.id.ll_small_pay, "field 'llSmallPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_small_alipay, "field 'llSmallAlipay' and method 'onViewClicked'");
    target.llSmallAlipay = Utils.castView(view, R.id.ll_small_alipay, "field 'llSmallAlipay'", LinearLayout.class);
    llSmallAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_small_wxpay, "field 'llSmallWxpay' and method 'onViewClicked'");
    target.llSmallWxpay = Utils.castView(view, R.id.ll_small_wxpay, "field 'llSmallWxpay'", LinearLayout.class);
    llSmallWxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSmallAlipay = Utils.findRequiredViewAsType(source, R.id.iv_small_alipay, "field 'ivSmallAlipay'", ImageView.class);
    target.ivSmallWxpay = Utils.findRequiredViewAsType(source, R.id.iv_small_wxpay, "field 'ivSmallWxpay'", ImageView.class);
    // This view is bound only for clicks; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_service_upgrade_notice, "method 'onViewClicked'");
    serviceUpgradeNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OtherPaymentActivity target = this.target;
    // A second call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRechargePower = null;
    target.llRechargePower = null;
    target.tvTotalAmountTitle = null;
    target.tvTotalAmount = null;
    target.etPaymentAmount = null;
    target.tvDiscountAmount = null;
    target.llDiscountAmount = null;
    target.ivTlpay = null;
    target.ivAlipay = null;
    target.mPayBtn = null;
    target.llAlipay = null;
    target.llSmallPay = null;
    target.llSmallAlipay = null;
    target.llSmallWxpay = null;
    target.ivSmallAlipay = null;
    target.ivSmallWxpay = null;

    // Detaching the listeners drops their hold on the activity through the target.
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    llSmallAlipayView.setOnClickListener(null);
    llSmallAlipayView = null;
    llSmallWxpayView.setOnClickListener(null);
    llSmallWxpayView = null;
    serviceUpgradeNoticeView.setOnClickListener(null);
    serviceUpgradeNoticeView = null;
  }
}
