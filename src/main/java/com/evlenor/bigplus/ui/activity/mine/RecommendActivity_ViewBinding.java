/*
 * ButterKnife binding that assigns RecommendActivity.shareGridview from R.id.share_gridview when
 * constructed and sets it back to null on unbind. Calling unbind again throws
 * IllegalStateException because target is cleared first.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class RecommendActivity_ViewBinding implements Unbinder {
  private RecommendActivity target;

  public RecommendActivity_ViewBinding(RecommendActivity target, View source) {
    this.target = target;

    target.shareGridview = Utils.findRequiredViewAsType(source, R.id.share_gridview, "field 'shareGridview'", GridView.class);
  }

  @Override
  public void unbind() {
    RecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareGridview = null;
  }
}
