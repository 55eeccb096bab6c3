/*
 * Binds and releases EvaluationManageListActivity's single XRecyclerView field; unbind throws if
 * called a second time.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class EvaluationManageListActivity_ViewBinding implements Unbinder {
  private EvaluationManageListActivity target;

  public EvaluationManageListActivity_ViewBinding(EvaluationManageListActivity target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.mXRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    EvaluationManageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's delayed reload checks this field for null before using it.
    target.mXRecyclerView = null;
  }
}
