/*
 * Looks up IntegralTaskFragment's list view by id in the constructor and stores it in the
 * fragment. unbind sets that field to null, which is the case the fragment's null checks in its
 * network callbacks guard against.
 */
package com.evlenor.bigplus.ui.fragment.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class IntegralTaskFragment_ViewBinding implements Unbinder {
  private IntegralTaskFragment target;

  public IntegralTaskFragment_ViewBinding(IntegralTaskFragment target, View source) {
    this.target = target;

    target.taskRecyclerview = Utils.findRequiredViewAsType(source, R.id.task_recyclerview, "field 'taskRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskRecyclerview = null;
  }
}
