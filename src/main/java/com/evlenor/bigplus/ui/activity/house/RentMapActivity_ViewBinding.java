/*
 * Binds RentMapActivity's menu, search box and list button from the root view, and sends clicks on
 * search, list and back to onClick through debounced listeners. unbind nulls those fields and
 * removes the listeners, and it throws IllegalStateException if it is called a second time.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.weiget.DropDownMenu;

public class RentMapActivity_ViewBinding implements Unbinder {
  private RentMapActivity target;

  private View searchView;

  /**
   * Holds the iv_list button, not a list widget; like the other views it is kept only so unbind
   * can detach its listener.
   */
  private View listView;

  private View backView;

  public RentMapActivity_ViewBinding(final RentMapActivity target, View source) {
    this.target = target;

    View view;
    target.downMenu = Utils.findRequiredViewAsType(source, R.id.down_menu, "field 'downMenu'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mSearchTv' and method 'onClick'");
    target.mSearchTv = Utils.castView(view, R.id.tv_search, "field 'mSearchTv'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list, "field 'ivList' and method 'onClick'");
    target.ivList = Utils.castView(view, R.id.iv_list, "field 'ivList'", ImageView.class);
    listView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button is bound for clicks only and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RentMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a second unbind fails at the check above.
    this.target = null;

    target.downMenu = null;
    target.mSearchTv = null;
    target.ivList = null;

    searchView.setOnClickListener(null);
    searchView = null;
    listView.setOnClickListener(null);
    listView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
