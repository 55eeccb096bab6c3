/*
 * Connects the repair activity's layout to its fields and click handler. The constructor looks up
 * seven required views and stores them on the target. It then attaches debouncing click listeners
 * to three layout rows and the submit button, and each listener forwards to the target's single
 * onClick. The four click views are kept in fields so that unbind can detach their listeners.
 * unbind may run only once; a second call throws.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class IWantRepairActivity_ViewBinding implements Unbinder {
  private IWantRepairActivity target;

  private View conditionView;

  private View serviceTypeView;

  private View serviceTimeView;

  private View submitView;

  public IWantRepairActivity_ViewBinding(final IWantRepairActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from source or the view has the
    // wrong type. A layout change that drops one of these ids therefore fails when binding
    // happens, not later when the field is used.
    target.mCETContracts = Utils.findRequiredViewAsType(source, R.id.mCET_Contracts, "field 'mCETContracts'", TextView.class);
    target.mCETContractNumber = Utils.findRequiredViewAsType(source, R.id.mCE_Contact_number, "field 'mCETContractNumber'", TextView.class);
    target.mTVPropertyName = Utils.findRequiredViewAsType(source, R.id.m_TV_houseName, "field 'mTVPropertyName'", TextView.class);
    target.mTVRepairType = Utils.findRequiredViewAsType(source, R.id.m_TV_Repair_type, "field 'mTVRepairType'", TextView.class);
    target.mTVServiceTime = Utils.findRequiredViewAsType(source, R.id.m_TV_Service_time, "field 'mTVServiceTime'", TextView.class);
    target.mETOtherReason = Utils.findRequiredViewAsType(source, R.id.m_ET_Other_reason, "field 'mETOtherReason'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // The single local view is reused for every clickable row. The copy saved in conditionView is
    // what unbind later clears.
    view = Utils.findRequiredView(source, R.id.ll_house_name, "method 'onClick'");
    conditionView = view;
    // All four listeners call the same target.onClick, so the activity has to switch on v.getId()
    // to tell the row, type, time and submit taps apart. DebouncingOnClickListener ignores rapid
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
    serviceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_time, "method 'onClick'");
    serviceTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSubmitbtn, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    IWantRepairActivity target = this.target;
    // Clearing target first makes unbind single-use: a repeated call hits the null check and
    // throws IllegalStateException instead of failing on a null field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCETContracts = null;
    target.mCETContractNumber = null;
    target.mTVPropertyName = null;
    target.mTVRepairType = null;
    target.mTVServiceTime = null;
    target.mETOtherReason = null;
    target.mRecyclerview = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so these
    // views no longer keep it reachable.
    conditionView.setOnClickListener(null);
    conditionView = null;
    serviceTypeView.setOnClickListener(null);
    serviceTypeView = null;
    serviceTimeView.setOnClickListener(null);
    serviceTimeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
