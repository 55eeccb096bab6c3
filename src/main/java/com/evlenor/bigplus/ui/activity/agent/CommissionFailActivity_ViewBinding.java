/*
 * Binds CommissionFailActivity's tvInfo text view by id. It attaches debouncing click listeners to
 * the agent_center and extract views, and both call onViewClicked, which tells them apart by view
 * id. The two views are held only so that unbind can remove their listeners. unbind clears tvInfo
 * and those references, and throws if the bindings were already cleared.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class CommissionFailActivity_ViewBinding implements Unbinder {
  private CommissionFailActivity target;

  private View viewAgentCenter;

  private View viewExtract;

  public CommissionFailActivity_ViewBinding(final CommissionFailActivity target, View source) {
    this.target = target;

    View view;
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // This view has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.agent_center, "method 'onViewClicked'");
    viewAgentCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.extract, "method 'onViewClicked'");
    viewExtract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommissionFailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;

    viewAgentCenter.setOnClickListener(null);
    viewAgentCenter = null;
    viewExtract.setOnClickListener(null);
    viewExtract = null;
  }
}
