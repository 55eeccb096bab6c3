/*
 * Connects PayBillsActivity to its layout. The constructor looks up required views by id and puts
 * them in the activity's fields. The title-right and back views get debounced click listeners that
 * both call the activity's onClick. unbind nulls those fields and detaches the listeners.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PayBillsActivity_ViewBinding implements Unbinder {
  private PayBillsActivity target;

  private View viewTitleRight;

  private View viewBack;

  public PayBillsActivity_ViewBinding(final PayBillsActivity target, View source) {
    this.target = target;

    View view;
    target.mTVTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTVTitleCenter'", TextView.class);
    // This view is both stored in mTVTitleRight and wired to onClick, so it is kept in
    // viewTitleRight for later removal of its listener.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTVTitleRight' and method 'onClick'");
    target.mTVTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTVTitleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pay_bills, "field 'mXRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayBillsActivity target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVTitleCenter = null;
    target.mTVTitleRight = null;
    target.mXRecyclerView = null;

    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
