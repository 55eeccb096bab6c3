/*
 * Wires HelpFindHouseActivity's bound fields and its onClick handler to views found under a given
 * root view, and undoes that in unbind. Each of the five clickable ids is looked up, cast, and
 * given a DebouncingOnClickListener that forwards to target.onClick. That view is also stored in a
 * field so unbind can detach the listener. The remaining views are only looked up and cast.
 * ButterKnife's required lookups throw when an id is missing or the view has the wrong type, and
 * the description strings passed in name the field or method in that error.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.widget.FormRowRadioView;
import com.evlenor.bigpluslib.widget.FormRowView;

public class HelpFindHouseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that as the already-cleared marker.
   */
  private HelpFindHouseActivity target;

  /**
   * These views are kept only so unbind can remove the click listeners set on them.
   */
  private View countyView;
  private View priceView;
  private View dataView;
  private View ensureView;
  private View verificationTipView;

  public HelpFindHouseActivity_ViewBinding(HelpFindHouseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.county_form_row, "field 'countyFormRow' and method 'onClick'");
    target.countyFormRow = Utils.castView(view, R.id.county_form_row, "field 'countyFormRow'", FormRowView.class);
    countyView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been reset, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_formRow, "field 'priceformRow' and method 'onClick'");
    target.priceformRow = Utils.castView(view, R.id.price_formRow, "field 'priceformRow'", FormRowView.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.typeFormRow = Utils.findRequiredViewAsType(source, R.id.type_formRow, "field 'typeFormRow'", FormRowRadioView.class);
    target.nameFormRow = Utils.findRequiredViewAsType(source, R.id.name_formRow, "field 'nameFormRow'", FormRowView.class);
    target.phoneFormRow = Utils.findRequiredViewAsType(source, R.id.phone_formRow, "field 'phoneFormRow'", FormRowView.class);
    target.companyFormRow = Utils.findRequiredViewAsType(source, R.id.company_formRow, "field 'companyFormRow'", FormRowView.class);
    view = Utils.findRequiredView(source, R.id.data_formRow, "field 'dataFormRow' and method 'onClick'");
    target.dataFormRow = Utils.castView(view, R.id.data_formRow, "field 'dataFormRow'", FormRowView.class);
    dataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ensure_tv, "field 'ensureTv' and method 'onClick'");
    target.ensureTv = Utils.castView(view, R.id.ensure_tv, "field 'ensureTv'", TextView.class);
    ensureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.beiZhuEdt = Utils.findRequiredViewAsType(source, R.id.beiZhu_edt, "field 'beiZhuEdt'", EditText.class);
    target.verificationEdt = Utils.findRequiredViewAsType(source, R.id.verification_edt, "field 'verificationEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verification_tip_tv, "field 'verificationTipTv' and method 'onClick'");
    target.verificationTipTv = Utils.castView(view, R.id.verification_tip_tv, "field 'verificationTipTv'", TextView.class);
    verificationTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.beizhuNumTv = Utils.findRequiredViewAsType(source, R.id.beizhu_num_tv, "field 'beizhuNumTv'", TextView.class);
    target.verificationRl = Utils.findRequiredViewAsType(source, R.id.verification_rl, "field 'verificationRl'", RelativeLayout.class);
    
  }

  @Override
  public void unbind() {
    HelpFindHouseActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to the view tree after unbinding.
    target.countyFormRow = null;
    target.priceformRow = null;
    target.typeFormRow = null;
    target.nameFormRow = null;
    target.phoneFormRow = null;
    target.companyFormRow = null;
    target.dataFormRow = null;
    target.ensureTv = null;
    target.beiZhuEdt = null;
    target.verificationEdt = null;
    target.verificationTipTv = null;
    target.beizhuNumTv = null;
    target.verificationRl = null;

    // Removing the listeners drops their references to the target, then the stored views are
    // released.
    countyView.setOnClickListener(null);
    countyView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    dataView.setOnClickListener(null);
    dataView = null;
    ensureView.setOnClickListener(null);
    ensureView = null;
    verificationTipView.setOnClickListener(null);
    verificationTipView = null;
  }
}
