/*
 * Binds AddIndustryInfoActivity's annotated fields and click handler to views found in a source
 * view. The constructor looks up each required view by id and assigns it, then gives the four
 * clickable containers a debouncing listener that forwards to onViewClicked. unbind reverses this
 * and may be called only once.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class AddIndustryInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the "already cleared" marker.
   */
  private AddIndustryInfoActivity target;

  /**
   * These references are kept only so that unbind can detach their listeners.
   */
  private View industryClickView;
  private View vocationClickView;
  private View areaClickView;
  private View submitClickView;

  public AddIndustryInfoActivity_ViewBinding(AddIndustryInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id and checks its type. The quoted name is used only
    // for the error message when the view is missing.
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.tvCompanyArea = Utils.findRequiredViewAsType(source, R.id.tv_company_area, "field 'tvCompanyArea'", TextView.class);
    target.etCompanyAreaDetail = Utils.findRequiredViewAsType(source, R.id.et_company_area_detail, "field 'etCompanyAreaDetail'", EditText.class);
    target.tvCompanyNameDesc = Utils.findRequiredViewAsType(source, R.id.tv_company_name_desc, "field 'tvCompanyNameDesc'", TextView.class);
    target.tvCompanyAreaDesc = Utils.findRequiredViewAsType(source, R.id.tv_company_area_desc, "field 'tvCompanyAreaDesc'", TextView.class);
    target.tvCompanyAreaDetailDesc = Utils.findRequiredViewAsType(source, R.id.tv_company_area_detail_desc, "field 'tvCompanyAreaDetailDesc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_industry, "method 'onViewClicked'");
    industryClickView = view;
    // All four listeners call the same onViewClicked, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job, "method 'onViewClicked'");
    vocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_area, "method 'onViewClicked'");
    areaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_lease_info, "method 'onViewClicked'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddIndustryInfoActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the binding's references to the views and the
    // activity.
    target.tvIndustry = null;
    target.tvJob = null;
    target.etCompanyName = null;
    target.tvCompanyArea = null;
    target.etCompanyAreaDetail = null;
    target.tvCompanyNameDesc = null;
    target.tvCompanyAreaDesc = null;
    target.tvCompanyAreaDetailDesc = null;

    industryClickView.setOnClickListener(null);
    industryClickView = null;
    vocationClickView.setOnClickListener(null);
    vocationClickView = null;
    areaClickView.setOnClickListener(null);
    areaClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
