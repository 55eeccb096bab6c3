/*
 * Connects ApplyRentActivity's views to its layout. The constructor looks up each required view by
 * id and stores it in the activity's fields. It also attaches debounced click listeners to the
 * three clickable views, all forwarding to the activity's single onClick, which switches on the
 * view id. unbind reverses this by nulling the activity's view fields and detaching the listeners,
 * which is why the activity's callbacks check a view for null first. unbind may run once only; a
 * second call throws IllegalStateException.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class ApplyRentActivity_ViewBinding implements Unbinder {
  private ApplyRentActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View viewSurrenderDate;

  private View viewRentReason;

  private View viewSure;

  public ApplyRentActivity_ViewBinding(final ApplyRentActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is not found or the
    // view has the wrong type.
    target.mTVContractNumber = Utils.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'mTVContractNumber'", TextView.class);
    target.mTVPropertyName = Utils.findRequiredViewAsType(source, R.id.tv_property_name, "field 'mTVPropertyName'", TextView.class);
    target.tvLeaseTerm = Utils.findRequiredViewAsType(source, R.id.tv_lease_term, "field 'tvLeaseTerm'", TextView.class);
    target.mTVSurrenderDate = Utils.findRequiredViewAsType(source, R.id.tv_surrender_date, "field 'mTVSurrenderDate'", TextView.class);
    target.mTVRentReason = Utils.findRequiredViewAsType(source, R.id.tv_rent_reason, "field 'mTVRentReason'", TextView.class);
    target.mETOtherReason = Utils.findRequiredViewAsType(source, R.id.et_rent_reason, "field 'mETOtherReason'", TextView.class);
    target.mTVInputTextSize = Utils.findRequiredViewAsType(source, R.id.tv_input_text_size, "field 'mTVInputTextSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_surrender_date, "method 'onClick'");
    viewSurrenderDate = view;
    // The debounced listener drops rapid repeat taps, so a quick double tap on a row reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rent_reason, "method 'onClick'");
    viewRentReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "method 'onClick'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyRentActivity target = this.target;
    // target is cleared just below, so it is null only when unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVContractNumber = null;
    target.mTVPropertyName = null;
    target.tvLeaseTerm = null;
    target.mTVSurrenderDate = null;
    target.mTVRentReason = null;
    target.mETOtherReason = null;
    target.mTVInputTextSize = null;

    // Detaching listeners stops late clicks from calling into an activity whose fields are now
    // null.
    viewSurrenderDate.setOnClickListener(null);
    viewSurrenderDate = null;
    viewRentReason.setOnClickListener(null);
    viewRentReason = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
