/*
 * Binds IntegralRecordFragment's single list view from the given root view in the constructor.
 * unbind sets that field back to null, and unbinding a second time throws.
 */
package com.evlenor.bigplus.ui.fragment.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class IntegralRecordFragment_ViewBinding implements Unbinder {
  private IntegralRecordFragment target;

  public IntegralRecordFragment_ViewBinding(IntegralRecordFragment target, View source) {
    this.target = target;

    target.recordRecyclerview = Utils.findRequiredViewAsType(source, R.id.record_recyclerview, "field 'recordRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordRecyclerview = null;
  }
}
