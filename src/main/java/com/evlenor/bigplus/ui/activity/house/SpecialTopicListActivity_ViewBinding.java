/*
 * Binds the two @BindView fields of SpecialTopicListActivity. The constructor looks each view up
 * by id in source, requiring it to exist and have the declared type, and unbind sets both fields
 * back to null.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.weiget.HomePlusRefreshLayout;

public class SpecialTopicListActivity_ViewBinding implements Unbinder {
  private SpecialTopicListActivity target;

  public SpecialTopicListActivity_ViewBinding(SpecialTopicListActivity target, View source) {
    this.target = target;

    target.mSpecialTopicRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mSpecialTopicRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", HomePlusRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SpecialTopicListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpecialTopicRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
