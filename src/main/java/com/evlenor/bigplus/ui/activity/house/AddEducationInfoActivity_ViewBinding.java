/*
 * Binds five fields of AddEducationInfoActivity and four click targets to views found in the
 * source view, sending every click to the activity's onViewClicked. The Butterknife lookups throw
 * if a required id is missing or has the wrong type, so the layout must contain all nine views.
 * unbind reverses the binding and may run only once.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class AddEducationInfoActivity_ViewBinding implements Unbinder {
  private AddEducationInfoActivity target;

  private View viewSelectEdu;

  private View viewSelectStartTime;

  private View viewSelectEndTime;

  private View viewSubmit;

  /**
   * Each click target is wrapped in a DebouncingOnClickListener, so a quick second tap on any
   * bound view is ignored before the activity sees it.
   */
  public AddEducationInfoActivity_ViewBinding(final AddEducationInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.etSchoolName = Utils.findRequiredViewAsType(source, R.id.et_school_name, "field 'etSchoolName'", EditText.class);
    target.etMajorName = Utils.findRequiredViewAsType(source, R.id.et_major_name, "field 'etMajorName'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_edu, "method 'onViewClicked'");
    viewSelectEdu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_start_time, "method 'onViewClicked'");
    viewSelectStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_end_time, "method 'onViewClicked'");
    viewSelectEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clearing target first makes a second call fail with IllegalStateException. The click views are
   * kept in fields so their listeners can be removed here, and the activity's view fields are set
   * to null.
   */
  @Override
  public void unbind() {
    AddEducationInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEducation = null;
    target.etSchoolName = null;
    target.etMajorName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    viewSelectEdu.setOnClickListener(null);
    viewSelectEdu = null;
    viewSelectStartTime.setOnClickListener(null);
    viewSelectStartTime = null;
    viewSelectEndTime.setOnClickListener(null);
    viewSelectEndTime = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
