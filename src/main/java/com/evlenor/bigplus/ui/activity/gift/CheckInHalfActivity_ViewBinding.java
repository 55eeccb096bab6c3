/*
 * Connects CheckInHalfActivity's price text and list fields, and routes clicks on the back and
 * close views to onViewClicked. References to both clickable views are kept so that unbind can
 * detach their listeners.
 */
package com.evlenor.bigplus.ui.activity.gift;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class CheckInHalfActivity_ViewBinding implements Unbinder {
  private CheckInHalfActivity target;

  private View backView;

  private View closeView;

  public CheckInHalfActivity_ViewBinding(final CheckInHalfActivity target, View source) {
    this.target = target;

    View view;
    target.detailMoney = Utils.findRequiredViewAsType(source, R.id.detail_money, "field 'detailMoney'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled, so finish is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckInHalfActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailMoney = null;
    target.listview = null;

    // Removing the listeners stops the views from calling back into an unbound activity.
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
