/*
 * Connects PaymentFaildActivity to its layout: the return button is stored in btReturn, and the
 * return and close views each get a debounced listener calling onClick. unbind clears the field
 * and both listeners and throws if the bindings were already cleared.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class PaymentFaildActivity_ViewBinding implements Unbinder {
  private PaymentFaildActivity target;

  private View viewReturn;

  private View viewClose;

  public PaymentFaildActivity_ViewBinding(final PaymentFaildActivity target, View source) {
    this.target = target;

    View view;
    // The return button is needed both as a field and for the click handler, so it is cast to
    // Button and also kept in viewReturn.
    view = Utils.findRequiredView(source, R.id.bt_return, "field 'btReturn' and method 'onClick'");
    target.btReturn = Utils.castView(view, R.id.bt_return, "field 'btReturn'", Button.class);
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentFaildActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btReturn = null;

    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
