/*
 * Connects MyCommissionActivity to its layout. It fills the tvTitleRight, tvTitleCenter and
 * agentCommissionTotal fields by id. Clicks on the right-hand title text, the back arrow and the
 * extract button go to onViewClicked through debouncing listeners. The three clicked views are
 * kept so unbind can remove their listeners and clear the fields.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class MyCommissionActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null value marks the bindings as already released.
   */
  private MyCommissionActivity target;

  private View viewTvTitleRight;

  private View viewIvTitleArrow;

  private View viewTvExtract;

  public MyCommissionActivity_ViewBinding(MyCommissionActivity target, View source) {
    this.target = target;

    View view;
    // tv_title_right is both a field and a click target, so the same view is cast and also given a
    // listener. A missing id makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.agentCommissionTotal = Utils.findRequiredViewAsType(source, R.id.agent_commission_total, "field 'agentCommissionTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_arrow, "method 'onViewClicked'");
    viewIvTitleArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_extract, "method 'onViewClicked'");
    viewTvExtract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCommissionActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleRight = null;
    target.tvTitleCenter = null;
    target.agentCommissionTotal = null;

    // Removing the listeners drops their references to the activity.
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
    viewIvTitleArrow.setOnClickListener(null);
    viewIvTitleArrow = null;
    viewTvExtract.setOnClickListener(null);
    viewTvExtract = null;
  }
}
