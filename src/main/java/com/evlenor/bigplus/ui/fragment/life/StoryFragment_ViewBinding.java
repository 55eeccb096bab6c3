/*
 * Binds and releases StoryFragment's two views. The constructor looks both up by id in the given
 * root view and writes them into the fragment's fields, and unbind clears those fields again.
 */
package com.evlenor.bigplus.ui.fragment.life;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.weiget.HomePlusRefreshLayout;

public class StoryFragment_ViewBinding implements Unbinder {
  private StoryFragment target;

  public StoryFragment_ViewBinding(StoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and names
    // the field in the message.
    target.storyRecyclerview = Utils.findRequiredViewAsType(source, R.id.story_recyclerview, "field 'storyRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", HomePlusRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoryFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storyRecyclerview = null;
    target.mRefreshLayout = null;
  }
}
