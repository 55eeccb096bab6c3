/*
 * Connects ShowDetailActivity's fields to views in the given source view and routes clicks on the
 * like, comment and send views to onViewClicked. The constructor assigns required views and click
 * listeners, and unbind clears both. After the first unbind, a later call throws.
 */
package com.evlenor.bigplus.ui.activity.show;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ShowDetailActivity_ViewBinding implements Unbinder {
  private ShowDetailActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewCommentTopsTv;

  private View viewCommentCommentsTv;

  private View viewCommentSendBt;

  public ShowDetailActivity_ViewBinding(final ShowDetailActivity target, View source) {
    this.target = target;

    View view;
    target.detailRecyclerView = Utils.findRequiredViewAsType(source, R.id.detail_recycler_view, "field 'detailRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.comment_tops_tv, "field 'commentTopsTv' and method 'onViewClicked'");
    target.commentTopsTv = Utils.castView(view, R.id.comment_tops_tv, "field 'commentTopsTv'", TextView.class);
    viewCommentTopsTv = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_comments_tv, "field 'commentCommentsTv' and method 'onViewClicked'");
    target.commentCommentsTv = Utils.castView(view, R.id.comment_comments_tv, "field 'commentCommentsTv'", TextView.class);
    viewCommentCommentsTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commentEditEt = Utils.findRequiredViewAsType(source, R.id.comment_edit_et, "field 'commentEditEt'", EditText.class);
    target.showBottomRl = Utils.findRequiredViewAsType(source, R.id.show_bottom_rl, "field 'showBottomRl'", RelativeLayout.class);
    // The send button has no activity field and is held only here.
    view = Utils.findRequiredView(source, R.id.comment_send_bt, "method 'onViewClicked'");
    viewCommentSendBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShowDetailActivity target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailRecyclerView = null;
    target.commentTopsTv = null;
    target.commentCommentsTv = null;
    target.commentEditEt = null;
    target.showBottomRl = null;

    viewCommentTopsTv.setOnClickListener(null);
    viewCommentTopsTv = null;
    viewCommentCommentsTv.setOnClickListener(null);
    viewCommentCommentsTv = null;
    viewCommentSendBt.setOnClickListener(null);
    viewCommentSendBt = null;
  }
}
