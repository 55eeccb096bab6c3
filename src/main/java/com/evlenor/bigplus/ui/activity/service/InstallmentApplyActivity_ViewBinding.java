/*
 * Connects the installment application screen to its fields and click handler. The constructor
 * resolves twenty views onto the target activity. It attaches debouncing listeners to five of
 * them: the title's right text, the submit button, the industry row, the job row and the back
 * button. Every listener forwards to the activity's single onClick, which tells them apart by id.
 * The five click views are kept here so unbind can detach them after nulling the activity's
 * fields. unbind may run only once.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class InstallmentApplyActivity_ViewBinding implements Unbinder {
  private InstallmentApplyActivity target;

  private View titleRightView;

  private View submitView;

  private View industryView;

  private View jobView;

  private View backView;

  public InstallmentApplyActivity_ViewBinding(final InstallmentApplyActivity target, View source) {
    this.target = target;

    View view;
    target.mTVTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTVTitleCenter'", TextView.class);
    // A view that is both a field and a click target is found once with findRequiredView, and
    // castView then checks its type. The description names both uses, so a missing id reports
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTVTitleRight' and method 'onClick'");
    target.mTVTitleRight = Utils.castView(view, R.id.tv_right, "field 'mTVTitleRight'", TextView.class);
    titleRightView = view;
    // The listener captures the final target parameter, so it keeps the activity reachable until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType throws if an id is absent or the view is not the expected class, so
    // layout changes surface at bind time.
    target.everyPay = Utils.findRequiredViewAsType(source, R.id.everyPay, "field 'everyPay'", TextView.class);
    target.tvPro = Utils.findRequiredViewAsType(source, R.id.tvPro, "field 'tvPro'", TextView.class);
    target.tvWaitPay = Utils.findRequiredViewAsType(source, R.id.tvWaitPay, "field 'tvWaitPay'", TextView.class);
    target.tvCanInstallment = Utils.findRequiredViewAsType(source, R.id.tvCanInstallment, "field 'tvCanInstallment'", TextView.class);
    target.tvDic = Utils.findRequiredViewAsType(source, R.id.tvDic, "field 'tvDic'", TextView.class);
    target.tvEveryMoneyPay = Utils.findRequiredViewAsType(source, R.id.tvEveryMoneyPay, "field 'tvEveryMoneyPay'", TextView.class);
    target.tvAllPro = Utils.findRequiredViewAsType(source, R.id.tvAllPro, "field 'tvAllPro'", TextView.class);
    target.tvInstructions = Utils.findRequiredViewAsType(source, R.id.tvInstructions, "field 'tvInstructions'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_work_industry = Utils.findRequiredViewAsType(source, R.id.ll_work_industry, "field 'll_work_industry'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_industry, "field 'll_industry' and method 'onClick'");
    target.ll_industry = Utils.castView(view, R.id.ll_industry, "field 'll_industry'", LinearLayout.class);
    industryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job, "field 'll_job' and method 'onClick'");
    target.ll_job = Utils.castView(view, R.id.ll_job, "field 'll_job'", LinearLayout.class);
    jobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_companyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'et_companyName'", EditText.class);
    target.tvServiceTip = Utils.findRequiredViewAsType(source, R.id.tvServiceTip, "field 'tvServiceTip'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tvIndustry, "field 'tvIndustry'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tvJob, "field 'tvJob'", TextView.class);
    // view1 and view2 are bound as plain View without a type check. They are the dividers that
    // showBaseInfo toggles with the industry and job rows.
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    // The back button has no field on the activity; only its listener is attached, and backView
    // keeps the reference so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InstallmentApplyActivity target = this.target;
    // Clearing target before the field resets makes a second unbind throw IllegalStateException
    // instead of failing on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVTitleCenter = null;
    target.mTVTitleRight = null;
    target.everyPay = null;
    target.tvPro = null;
    target.tvWaitPay = null;
    target.tvCanInstallment = null;
    target.tvDic = null;
    target.tvEveryMoneyPay = null;
    target.tvAllPro = null;
    target.tvInstructions = null;
    target.tv_submit = null;
    target.ll_work_industry = null;
    target.ll_industry = null;
    target.ll_job = null;
    target.et_companyName = null;
    target.tvServiceTip = null;
    target.tvIndustry = null;
    target.tvJob = null;
    target.view1 = null;
    target.view2 = null;

    // Listeners are removed through the saved views because the matching activity fields were
    // nulled above. The back button is reachable only through backView.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    industryView.setOnClickListener(null);
    industryView = null;
    jobView.setOnClickListener(null);
    jobView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
