/*
 * Connects BankcardActivity's views. It finds the XRecyclerView into mRecyclerView and routes
 * clicks on tv_add to onViewClicked through a debouncing listener. unbind reverses both steps and
 * may run only once.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BankcardActivity_ViewBinding implements Unbinder {
  private BankcardActivity target;

  private View addView;

  public BankcardActivity_ViewBinding(final BankcardActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: it throws if the layout has no mRecyclerView id or that view is not an
    // XRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    addView = view;
    // The debouncing listener drops clicks that follow one another too quickly, so a double tap
    // does not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BankcardActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
