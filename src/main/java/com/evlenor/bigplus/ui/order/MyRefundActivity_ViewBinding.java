/*
 * Binds MyRefundActivity's list view into its mRecycleView field and clears it in unbind. The
 * lookup throws if recycle_view is missing or is not an XRecyclerView, and a second unbind throws
 * as well.
 */
package com.evlenor.bigplus.ui.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyRefundActivity_ViewBinding implements Unbinder {
  private MyRefundActivity target;

  public MyRefundActivity_ViewBinding(MyRefundActivity target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
