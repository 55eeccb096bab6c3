/*
 * Connects MainActivity's four tab labels to its fields and sends a click on any of them to
 * MainActivity.onClick, which tells them apart by the view it receives. Each view is fetched once
 * and cast to TextView for the field. It is also kept in a private field here, so unbind can still
 * remove its listener after the activity's fields have been cleared. Clicks pass through a
 * debouncing listener, so rapid repeated taps do not all reach onClick.
 */
package com.evlenor.bigplus.ui.activity.others;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These four View fields outlive the nulling of the target's fields in unbind, which still needs
   * them to detach the listeners.
   */
  private View homeView;

  private View findHouseView;

  private View lifeView;

  private View mineView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message raised when tv_home is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'mTvHome' and method 'onClick'");
    target.mTvHome = Utils.castView(view, R.id.tv_home, "field 'mTvHome'", TextView.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_house, "field 'mTvFindHouse' and method 'onClick'");
    target.mTvFindHouse = Utils.castView(view, R.id.tv_find_house, "field 'mTvFindHouse'", TextView.class);
    findHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_life, "field 'mTvLife' and method 'onClick'");
    target.mTvLife = Utils.castView(view, R.id.tv_life, "field 'mTvLife'", TextView.class);
    lifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'mTvMine' and method 'onClick'");
    target.mTvMine = Utils.castView(view, R.id.tv_mine, "field 'mTvMine'", TextView.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHome = null;
    target.mTvFindHouse = null;
    target.mTvLife = null;
    target.mTvMine = null;

    // Removing the listener drops the anonymous class's reference to the activity, so a view that
    // outlives the binding no longer calls into it.
    homeView.setOnClickListener(null);
    homeView = null;
    findHouseView.setOnClickListener(null);
    findHouseView = null;
    lifeView.setOnClickListener(null);
    lifeView = null;
    mineView.setOnClickListener(null);
    mineView = null;
  }
}
