/*
 * Wires AddCertificationActivity's annotated view fields to views under a source view. It sends
 * clicks on the next button and the add-renter view to onViewClicked. Every lookup is required and
 * throws on a missing id or wrong type. unbind nulls the six fields, detaches both listeners, and
 * may run once.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class AddCertificationActivity_ViewBinding implements Unbinder {
  private AddCertificationActivity target;

  private View viewNext;

  private View viewAddRenter;

  public AddCertificationActivity_ViewBinding(final AddCertificationActivity target, View source) {
    this.target = target;

    View view;
    target.imgHouse = Utils.findRequiredViewAsType(source, R.id.img_house, "field 'imgHouse'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.rvTenant = Utils.findRequiredViewAsType(source, R.id.rv_renter, "field 'rvTenant'", RecyclerView.class);
    // btn_next is both a field and a click target, so it is found once, cast for the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // add_renter has no field on the activity and is bound only for its click. viewAddRenter keeps
    // it for unbind.
    view = Utils.findRequiredView(source, R.id.add_renter, "method 'onViewClicked'");
    viewAddRenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddCertificationActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching already-cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHouse = null;
    target.tvLocation = null;
    target.tvMoney = null;
    target.tvSize = null;
    target.rvTenant = null;
    target.btnNext = null;

    // Both listeners forward to the activity, so clearing them drops the views' references to it.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewAddRenter.setOnClickListener(null);
    viewAddRenter = null;
  }
}
