/*
 * Binds MyFavoriteActivity's list: the constructor finds R.id.mMyFavoriteRecyclerView in the
 * source view and assigns it to the activity field, and unbind clears that field and the target,
 * throwing IllegalStateException on a second call.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyFavoriteActivity_ViewBinding implements Unbinder {
  private MyFavoriteActivity target;

  public MyFavoriteActivity_ViewBinding(MyFavoriteActivity target, View source) {
    this.target = target;

    target.mMyFavoriteRecyclerView = Utils.findRequiredViewAsType(source, R.id.mMyFavoriteRecyclerView, "field 'mMyFavoriteRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyFavoriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyFavoriteRecyclerView = null;
  }
}
