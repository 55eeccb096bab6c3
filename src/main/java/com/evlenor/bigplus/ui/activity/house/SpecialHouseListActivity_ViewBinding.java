/*
 * Finds the activity's views by id, assigns them to its bound fields and routes debounced clicks
 * on the location and rules views to onViewClicked. unbind reverses this once by nulling the
 * fields and removing both click listeners.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.weiget.CountDownView;
import com.evlenor.bigplus.weiget.DropDownMenu;

public class SpecialHouseListActivity_ViewBinding implements Unbinder {
  private SpecialHouseListActivity target;

  /**
   * The two clicked views are kept so that unbind can remove their listeners.
   */
  private View locationView;

  private View rulesView;

  public SpecialHouseListActivity_ViewBinding(final SpecialHouseListActivity target, View source) {
    this.target = target;

    View view;
    target.downMenu = Utils.findRequiredViewAsType(source, R.id.down_menu, "field 'downMenu'", DropDownMenu.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    locationView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so rapid taps do not
    // open the chooser or rules dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.viewCountDown = Utils.findRequiredViewAsType(source, R.id.view_count_down, "field 'viewCountDown'", CountDownView.class);
    view = Utils.findRequiredView(source, R.id.tv_rules, "method 'onViewClicked'");
    rulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialHouseListActivity target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downMenu = null;
    target.rlBanner = null;
    target.ivBanner = null;
    target.tvLocation = null;
    target.tvTimeTitle = null;
    target.viewCountDown = null;

    locationView.setOnClickListener(null);
    locationView = null;
    rulesView.setOnClickListener(null);
    rulesView = null;
  }
}
