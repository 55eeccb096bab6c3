/*
 * Binds RentActivity's views from the given root view and routes clicks on search, location,
 * share, map and back to the activity's onClick through ButterKnife's DebouncingOnClickListener.
 * Each clicked view is kept so that unbind can detach its listener. unbind clears the activity's
 * view fields and these listeners, and it can run only once; a second call throws
 * IllegalStateException.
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

public class RentActivity_ViewBinding implements Unbinder {
  private RentActivity target;

  /**
   * These views are held only so unbind can remove their click listeners; the back button has no
   * field in the activity, so backView is its only reference here.
   */
  private View searchView;

  private View locationView;

  private View shareView;

  private View mapView;

  private View backView;

  public RentActivity_ViewBinding(final RentActivity target, View source) {
    this.target = target;

    View view;
    target.downMenu = Utils.findRequiredViewAsType(source, R.id.down_menu, "field 'downMenu'", DropDownMenu.class);
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mSearchTv' and method 'onClick'");
    target.mSearchTv = Utils.castView(view, R.id.tv_search, "field 'mSearchTv'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map, "field 'ivMap' and method 'onClick'");
    target.ivMap = Utils.castView(view, R.id.iv_map, "field 'ivMap'", ImageView.class);
    mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button is bound for its click only and is not assigned to any activity field.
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
    RentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work makes a repeated unbind fail at the check above.
    this.target = null;

    target.downMenu = null;
    target.mSearchTv = null;
    target.tvLocation = null;
    target.ivShare = null;
    target.ivMap = null;

    searchView.setOnClickListener(null);
    searchView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    mapView.setOnClickListener(null);
    mapView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
