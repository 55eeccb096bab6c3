/*
 * Copies the list and the refresh layout from the inflated view into the fragment's fields, and
 * clears them again on unbind. A lookup fails with an error naming the field when a view is
 * missing or has the wrong type.
 */
package com.evlenor.bigplus.ui.fragment.life;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.weiget.HomePlusRefreshLayout;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    this.target = target;

    target.communityRecyclerview = Utils.findRequiredViewAsType(source, R.id.communityRecyclerview, "field 'communityRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", HomePlusRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.communityRecyclerview = null;
    target.mRefreshLayout = null;
  }
}
