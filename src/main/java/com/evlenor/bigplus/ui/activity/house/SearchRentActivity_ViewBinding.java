/*
 * Connects SearchRentActivity to its layout: the constructor looks up each required view into the
 * activity's fields and sends clicks on the cancel and clear-history views to the activity's
 * onClick through debouncing listeners. unbind reverses this by clearing the fields and detaching
 * the listeners, and it may be called only once, because a second call throws
 * IllegalStateException.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.weiget.FlowLayout;
import com.evlenor.bigplus.R;

public class SearchRentActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  private SearchRentActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View cancelView;

  private View clearHistoryView;

  public SearchRentActivity_ViewBinding(final SearchRentActivity target, View source) {
    this.target = target;

    View view;
    target.mHotTv = Utils.findRequiredViewAsType(source, R.id.hot_label, "field 'mHotTv'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.hotFlowLayout = Utils.findRequiredViewAsType(source, R.id.hot_flowlayout, "field 'hotFlowLayout'", FlowLayout.class);
    target.historyFlowLayout = Utils.findRequiredViewAsType(source, R.id.history_flowlayout, "field 'historyFlowLayout'", FlowLayout.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.edt_search_rent, "field 'mSearchEt'", EditText.class);
    target.hisLayout = Utils.findRequiredViewAsType(source, R.id.layout_his, "field 'hisLayout'", FrameLayout.class);
    // findRequiredView fails if the layout lacks the view, and the description string names the
    // bound member in that error.
    view = Utils.findRequiredView(source, R.id.tv_search_rent_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_history, "method 'onClick'");
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local variable so that the fields can still be cleared after this.target is set
    // to null.
    SearchRentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHotTv = null;
    target.mDivider = null;
    target.hotFlowLayout = null;
    target.historyFlowLayout = null;
    target.mSearchEt = null;
    target.hisLayout = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
