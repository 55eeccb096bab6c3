/*
 * Binds BankcardUnBindActivity's two result panels and two text fields by id, and sends taps on
 * both close icons to onViewClicked. unbind nulls the four fields, removes the two listeners and
 * clears target, so a second call throws.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class BankcardUnBindActivity_ViewBinding implements Unbinder {
  private BankcardUnBindActivity target;

  private View firstCloseView;

  private View secondCloseView;

  public BankcardUnBindActivity_ViewBinding(final BankcardUnBindActivity target, View source) {
    this.target = target;

    View view;
    // The panels are looked up as plain View with no type check, which is enough because the
    // activity only changes their visibility.
    target.viewYes = Utils.findRequiredView(source, R.id.ll_yes, "field 'viewYes'");
    target.viewNo = Utils.findRequiredView(source, R.id.ll_no, "field 'viewNo'");
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    // Each close icon gets its own debounced listener, and both forward to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_close_1, "method 'onViewClicked'");
    firstCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The second icon is kept in its own field so unbind can detach its listener as well as the
    // first one's.
    view = Utils.findRequiredView(source, R.id.iv_close_2, "method 'onViewClicked'");
    secondCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BankcardUnBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewYes = null;
    target.viewNo = null;
    target.tvCardNum = null;
    target.tvCardName = null;

    // Detaching the listeners stops the close icons from calling finish on the activity after
    // unbind.
    firstCloseView.setOnClickListener(null);
    firstCloseView = null;
    secondCloseView.setOnClickListener(null);
    secondCloseView = null;
  }
}
