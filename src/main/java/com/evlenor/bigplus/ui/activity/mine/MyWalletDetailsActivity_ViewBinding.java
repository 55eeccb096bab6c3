/*
 * ButterKnife binding that assigns mDetailsRecyclerView from R.id.rv_details when constructed and
 * sets it back to null on unbind. A second unbind throws IllegalStateException because target has
 * already been cleared.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyWalletDetailsActivity_ViewBinding implements Unbinder {
  private MyWalletDetailsActivity target;

  public MyWalletDetailsActivity_ViewBinding(MyWalletDetailsActivity target, View source) {
    this.target = target;

    target.mDetailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'mDetailsRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyWalletDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailsRecyclerView = null;
  }
}
