/*
 * Connects WorkAuthActivity to its layout. It assigns the nine annotated fields from views found
 * under a source view and sends clicks on four views to onViewClicked. Each lookup is required, so
 * a missing view or a view of the wrong type fails in the constructor. The four click views are
 * kept in fields so that unbind can later detach their listeners and drop every reference.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class WorkAuthActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private WorkAuthActivity target;

  /**
   * Held only so unbind can remove the click listener it installs.
   */
  private View btnSureView;

  private View industryView;

  private View jobView;

  private View companyAreaView;

  public WorkAuthActivity_ViewBinding(final WorkAuthActivity target, View source) {
    this.target = target;

    View view;
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.tvCompanyArea = Utils.findRequiredViewAsType(source, R.id.tv_company_area, "field 'tvCompanyArea'", TextView.class);
    target.etCompanyAreaDetail = Utils.findRequiredViewAsType(source, R.id.et_company_area_detail, "field 'etCompanyAreaDetail'", EditText.class);
    target.tvCompanyNameDesc = Utils.findRequiredViewAsType(source, R.id.tv_company_name_desc, "field 'tvCompanyNameDesc'", TextView.class);
    target.tvCompanyAreaDesc = Utils.findRequiredViewAsType(source, R.id.tv_company_area_desc, "field 'tvCompanyAreaDesc'", TextView.class);
    target.tvCompanyAreaDetailDesc = Utils.findRequiredViewAsType(source, R.id.tv_company_area_detail_desc, "field 'tvCompanyAreaDetailDesc'", TextView.class);
    // One lookup of btn_sure serves both the btnSure field and the click handler.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // Each handler is a DebouncingOnClickListener that forwards the clicked view to onViewClicked,
    // whose switch tells the four ids apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout rows for industry, job and area have no field in the activity; they are looked up
    // only to receive clicks.
    view = Utils.findRequiredView(source, R.id.ll_industry, "method 'onViewClicked'");
    industryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job, "method 'onViewClicked'");
    jobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_companyArea, "method 'onViewClicked'");
    companyAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WorkAuthActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view fields so the activity no longer references the views.
    target.tvIndustry = null;
    target.tvJob = null;
    target.etCompanyName = null;
    target.tvCompanyArea = null;
    target.etCompanyAreaDetail = null;
    target.tvCompanyNameDesc = null;
    target.tvCompanyAreaDesc = null;
    target.tvCompanyAreaDetailDesc = null;
    target.btnSure = null;

    // Detaches each installed listener, which holds the activity as target, then drops the stored
    // view.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    industryView.setOnClickListener(null);
    industryView = null;
    jobView.setOnClickListener(null);
    jobView = null;
    companyAreaView.setOnClickListener(null);
    companyAreaView = null;
  }
}
