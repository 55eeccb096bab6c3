/*
 * Binds the two @BindView fields of SpecialTopicDetailActivity. The constructor looks each view up
 * by id in source, requiring it to exist and have the declared type, and unbind clears both
 * fields.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.weiget.HomePlusRefreshLayout;

public class SpecialTopicDetailActivity_ViewBinding implements Unbinder {
  private SpecialTopicDetailActivity target;

  public SpecialTopicDetailActivity_ViewBinding(SpecialTopicDetailActivity target, View source) {
    this.target = target;

    target.mSpecialTopicDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.special_topic_detail_recyclerView, "field 'mSpecialTopicDetailRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", HomePlusRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SpecialTopicDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpecialTopicDetailRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
