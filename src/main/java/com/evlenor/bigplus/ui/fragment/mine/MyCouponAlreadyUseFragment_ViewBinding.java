/*
 * Binds MyCouponAlreadyUseFragment to its layout. The constructor finds the view with id
 * xrecyclerview in the source view, casts it to XRecyclerView and stores it in mXRecyclerView.
 * unbind clears that field, and calling unbind a second time throws.
 */
package com.evlenor.bigplus.ui.fragment.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyCouponAlreadyUseFragment_ViewBinding implements Unbinder {
  private MyCouponAlreadyUseFragment target;

  public MyCouponAlreadyUseFragment_ViewBinding(MyCouponAlreadyUseFragment target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'mXRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCouponAlreadyUseFragment target = this.target;
    // target is nulled just below, so this check turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
  }
}
