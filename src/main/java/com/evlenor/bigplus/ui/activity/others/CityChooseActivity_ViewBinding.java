/*
 * Looks up the city picker screen's views inside a given root view and stores them in the matching
 * fields of a CityChooseActivity, then clears those fields on unbind. The constructor must run
 * after the layout holding every listed id has been set, because each lookup is required and fails
 * when the view is missing or has another type. unbind may be called only once per binding.
 */
package com.evlenor.bigplus.ui.activity.others;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.widget.AutoSizeListView;
import com.evlenor.bigpluslib.widget.ClearableEditText;
import com.evlenor.bigpluslib.widget.sidebar.SideBar;

public class CityChooseActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind, where setting it to null is how a second unbind is detected.
   */
  private CityChooseActivity target;

  public CityChooseActivity_ViewBinding(CityChooseActivity target, View source) {
    this.target = target;

    // cityTopView is fetched as a plain View, so unlike the fields below no type check is made for
    // it.
    target.cityTopView = Utils.findRequiredView(source, R.id.city_top_view, "field 'cityTopView'");
    target.currentCityTv = Utils.findRequiredViewAsType(source, R.id.current_city_tv, "field 'currentCityTv'", TextView.class);
    target.chooseCityListview = Utils.findRequiredViewAsType(source, R.id.choose_city_listview, "field 'chooseCityListview'", AutoSizeListView.class);
    target.currentCityRefresh = Utils.findRequiredViewAsType(source, R.id.current_city_refresh, "field 'currentCityRefresh'", ImageView.class);
    target.searchcityEdit = Utils.findRequiredViewAsType(source, R.id.searchcity_edit, "field 'searchcityEdit'", ClearableEditText.class);
    target.cancelBt = Utils.findRequiredViewAsType(source, R.id.cancel_bt, "field 'cancelBt'", TextView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.mSideBar, "field 'mSideBar'", SideBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    CityChooseActivity target = this.target;
    // A repeated call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTopView = null;
    target.currentCityTv = null;
    target.chooseCityListview = null;
    target.currentCityRefresh = null;
    target.searchcityEdit = null;
    target.cancelBt = null;
    target.mSideBar = null;
    target.scrollView = null;
  }
}
