/*
 * Binds and releases the view fields of RepairOrderDetailsActivity. The constructor looks up each
 * of ten views by id in the given root and assigns it to the matching field, and unbind sets every
 * one of those fields back to null. The binding holds the activity as its target until unbind,
 * which can succeed only once.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class RepairOrderDetailsActivity_ViewBinding implements Unbinder {
  private RepairOrderDetailsActivity target;

  /**
   * Each lookup is required, so a layout missing one of these ids, or holding a view of another
   * type there, makes construction throw. The quoted field name identifies which view failed.
   */
  public RepairOrderDetailsActivity_ViewBinding(RepairOrderDetailsActivity target, View source) {
    this.target = target;

    target.mTVOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTVOrderNumber'", TextView.class);
    target.mTVContracts = Utils.findRequiredViewAsType(source, R.id.tv_contracts, "field 'mTVContracts'", TextView.class);
    target.mTVContract_number = Utils.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'mTVContract_number'", TextView.class);
    target.mTVPropertyName = Utils.findRequiredViewAsType(source, R.id.tv_property_name, "field 'mTVPropertyName'", TextView.class);
    target.mTVRepairType = Utils.findRequiredViewAsType(source, R.id.tv_repair_type, "field 'mTVRepairType'", TextView.class);
    target.mTVRepairTime = Utils.findRequiredViewAsType(source, R.id.tv_repair_time, "field 'mTVRepairTime'", TextView.class);
    target.mTVServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'mTVServiceTime'", TextView.class);
    target.mTVRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTVRemark'", TextView.class);
    target.mRecyclerviewPictures = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'mRecyclerviewPictures'", RecyclerView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RepairOrderDetailsActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on all ten view fields of the activity are null, so nothing may use them after
    // unbinding.
    target.mTVOrderNumber = null;
    target.mTVContracts = null;
    target.mTVContract_number = null;
    target.mTVPropertyName = null;
    target.mTVRepairType = null;
    target.mTVRepairTime = null;
    target.mTVServiceTime = null;
    target.mTVRemark = null;
    target.mRecyclerviewPictures = null;
    target.mRecyclerview = null;
  }
}
