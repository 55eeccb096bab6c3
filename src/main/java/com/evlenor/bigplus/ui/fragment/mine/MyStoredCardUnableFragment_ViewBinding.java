/*
 * Binds MyStoredCardUnableFragment's mXRecyclerView to the required xrecyclerViewStored view, and
 * on unbind drops the target and clears that field.
 */
package com.evlenor.bigplus.ui.fragment.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyStoredCardUnableFragment_ViewBinding implements Unbinder {
  private MyStoredCardUnableFragment target;

  public MyStoredCardUnableFragment_ViewBinding(MyStoredCardUnableFragment target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerViewStored, "field 'mXRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyStoredCardUnableFragment target = this.target;
    // Unbinding works once: target is nulled first, so a second call throws; the cleared field
    // makes the fragment's callbacks return early.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
  }
}
