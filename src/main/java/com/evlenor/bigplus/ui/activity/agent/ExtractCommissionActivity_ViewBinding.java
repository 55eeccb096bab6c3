/*
 * Connects ExtractCommissionActivity to its layout. The constructor looks up each required view by
 * id and stores four of them in the activity's fields. Clicks on the amount row, the "all" row and
 * the submit button go to onViewClicked through debouncing listeners. Those three clicked views
 * are also kept here so unbind can remove their listeners and clear the activity's fields.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class ExtractCommissionActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null value marks the bindings as already released.
   */
  private ExtractCommissionActivity target;

  private View viewLlGetAmount;

  private View viewRlTotal;

  private View viewTvSubmit;

  public ExtractCommissionActivity_ViewBinding(ExtractCommissionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field or method, when the layout lacks this id.
    // ll_get_amount is both a field and a click target, so the same view is cast and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_get_amount, "field 'llGetAmount' and method 'onViewClicked'");
    target.llGetAmount = Utils.castView(view, R.id.ll_get_amount, "field 'llGetAmount'", LinearLayout.class);
    viewLlGetAmount = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap yields one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGetAmount = Utils.findRequiredViewAsType(source, R.id.et_get_amount, "field 'etGetAmount'", EditText.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.ivTotalSelect = Utils.findRequiredViewAsType(source, R.id.iv_total_select, "field 'ivTotalSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_total, "method 'onViewClicked'");
    viewRlTotal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExtractCommissionActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGetAmount = null;
    target.etGetAmount = null;
    target.tvTotalAmount = null;
    target.ivTotalSelect = null;

    // Removing the listeners drops their references to the activity.
    viewLlGetAmount.setOnClickListener(null);
    viewLlGetAmount = null;
    viewRlTotal.setOnClickListener(null);
    viewRlTotal = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
