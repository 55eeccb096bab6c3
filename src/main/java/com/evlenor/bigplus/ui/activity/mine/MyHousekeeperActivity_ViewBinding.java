/*
 * Connects MyHousekeeperActivity to its layout. Three display views go into the activity's fields.
 * The im and call views get debouncing click listeners that both call onViewClicked, which tells
 * them apart by id. A missing or mistyped view makes the constructor throw an
 * IllegalStateException. unbind must be called at most once; it clears the fields and detaches
 * both listeners.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.widget.CircleImageView;

/**
 * 我的管家
 */
public class MyHousekeeperActivity_ViewBinding implements Unbinder {
  private MyHousekeeperActivity target;

  /**
   * Kept only so unbind can remove the listener attached below; callView serves the same purpose.
   */
  private View imView;

  private View callView;

  public MyHousekeeperActivity_ViewBinding(final MyHousekeeperActivity target, View source) {
    this.target = target;

    View view;
    target.recommHead = Utils.findRequiredViewAsType(source, R.id.recomm_head, "field 'recommHead'", CircleImageView.class);
    target.housekeeperName = Utils.findRequiredViewAsType(source, R.id.housekeeper_name, "field 'housekeeperName'", TextView.class);
    target.housekeeperPhone = Utils.findRequiredViewAsType(source, R.id.housekeeper_phone, "field 'housekeeperPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im, "method 'onViewClicked'");
    imView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "method 'onViewClicked'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyHousekeeperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommHead = null;
    target.housekeeperName = null;
    target.housekeeperPhone = null;

    // The listeners capture the activity parameter directly, so removing them is what stops these
    // views from holding the activity.
    imView.setOnClickListener(null);
    imView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
