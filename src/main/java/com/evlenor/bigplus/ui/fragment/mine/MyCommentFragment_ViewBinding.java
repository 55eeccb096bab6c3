package com.evlenor.bigplus.ui.fragment.mine;

import com.evlenor.bigplus.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds the single list view. The lookup throws if the layout lacks the id.
 */
public class MyCommentFragment_ViewBinding implements Unbinder {
  private MyCommentFragment target;

  public MyCommentFragment_ViewBinding(MyCommentFragment target, View source) {
    this.target = target;

    target.commentRecyclerview = Utils.findRequiredViewAsType(source, R.id.myattention_comment_recyclerview, "field 'commentRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCommentFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentRecyclerview = null;
  }
}
