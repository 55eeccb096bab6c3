/*
 * Binds MyReserveActivity's list: the constructor finds R.id.mMyReserveRecyclerView in the source
 * view and assigns it to the activity field, and unbind clears that field and the target, throwing
 * IllegalStateException on a second call.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyReserveActivity_ViewBinding implements Unbinder {
  private MyReserveActivity target;

  public MyReserveActivity_ViewBinding(MyReserveActivity target, View source) {
    this.target = target;

    target.mMyReserveRecyclerView = Utils.findRequiredViewAsType(source, R.id.mMyReserveRecyclerView, "field 'mMyReserveRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyReserveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyReserveRecyclerView = null;
  }
}
