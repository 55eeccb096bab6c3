/*
 * Binds BHPaySuccessActivity's button and status text to the layout by id in the constructor, and
 * unbind nulls both fields. The activity's null checks on tvPayResult depend on this nulling; a
 * second unbind throws.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class BHPaySuccessActivity_ViewBinding implements Unbinder {
  private BHPaySuccessActivity target;

  public BHPaySuccessActivity_ViewBinding(BHPaySuccessActivity target, View source) {
    this.target = target;

    target.bt_comments = Utils.findRequiredViewAsType(source, R.id.bt_comments, "field 'bt_comments'", Button.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextView.class);
  }

  @Override
  public void unbind() {
    BHPaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_comments = null;
    target.tvPayResult = null;
  }
}
