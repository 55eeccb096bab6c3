/*
 * Binds MyCouponExpiredFragment to its layout. The constructor looks up the xrecycler_view id in
 * the source view, casts it to XRecyclerView and assigns it to mXRecyclerView. unbind sets that
 * field back to null.
 */
package com.evlenor.bigplus.ui.fragment.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyCouponExpiredFragment_ViewBinding implements Unbinder {
  private MyCouponExpiredFragment target;

  public MyCouponExpiredFragment_ViewBinding(MyCouponExpiredFragment target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCouponExpiredFragment target = this.target;
    // target is cleared just below, so a second unbind fails here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
  }
}
