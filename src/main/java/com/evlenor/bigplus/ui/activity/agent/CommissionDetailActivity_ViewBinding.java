/*
 * Binds the activity's required list view by id into its xrecyclerview field, and unbind sets that
 * field back to null. A second unbind throws IllegalStateException because target is already null.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CommissionDetailActivity_ViewBinding implements Unbinder {
  private CommissionDetailActivity target;

  public CommissionDetailActivity_ViewBinding(CommissionDetailActivity target, View source) {
    this.target = target;

    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CommissionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
  }
}
