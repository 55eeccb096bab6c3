/*
 * Copies the list and the refresh layout from the inflated view into the fragment's fields, and
 * sets them back to null on unbind. A lookup throws an error naming the field when a view is
 * missing or has the wrong type.
 */
package com.evlenor.bigplus.ui.fragment.life;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.weiget.HomePlusRefreshLayout;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    target.liveRecyclerview = Utils.findRequiredViewAsType(source, R.id.liveRecyclerview, "field 'liveRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", HomePlusRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveRecyclerview = null;
    target.mRefreshLayout = null;
  }
}
