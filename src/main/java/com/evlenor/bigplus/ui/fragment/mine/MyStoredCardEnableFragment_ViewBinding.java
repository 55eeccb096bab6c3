/*
 * Binds MyStoredCardEnableFragment's mXRecyclerView to the required xrv_list view, and on unbind
 * drops the target and clears that field.
 */
package com.evlenor.bigplus.ui.fragment.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyStoredCardEnableFragment_ViewBinding implements Unbinder {
  private MyStoredCardEnableFragment target;

  public MyStoredCardEnableFragment_ViewBinding(MyStoredCardEnableFragment target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_list, "field 'mXRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyStoredCardEnableFragment target = this.target;
    // Unbinding works once: target is nulled first, so a second call throws instead of silently
    // clearing a fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
  }
}
