/*
 * Binds the three view fields of ActCityChooseActivity and clears them again. The constructor
 * looks each id up in the source view and fails if the view is missing or of the wrong type, while
 * unbind sets the fields to null. unbind may run only once.
 */
package com.evlenor.bigplus.ui.activity.others;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.widget.AutoSizeListView;

public class ActCityChooseActivity_ViewBinding implements Unbinder {
  private ActCityChooseActivity target;

  public ActCityChooseActivity_ViewBinding(ActCityChooseActivity target, View source) {
    this.target = target;

    target.cityTopView = Utils.findRequiredView(source, R.id.city_top_view, "field 'cityTopView'");
    target.currentCityTv = Utils.findRequiredViewAsType(source, R.id.current_city_tv, "field 'currentCityTv'", TextView.class);
    target.chooseCityListview = Utils.findRequiredViewAsType(source, R.id.choose_city_listview, "field 'chooseCityListview'", AutoSizeListView.class);
  }

  @Override
  public void unbind() {
    ActCityChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call hits the check above and throws
    // IllegalStateException.
    this.target = null;

    target.cityTopView = null;
    target.currentCityTv = null;
    target.chooseCityListview = null;
  }
}
