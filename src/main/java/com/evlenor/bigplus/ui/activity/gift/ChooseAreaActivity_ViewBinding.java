/*
 * Connects the nine annotated view fields of ChooseAreaActivity, including the list, city label,
 * search field and button, to views found by id under a given root view. unbind sets every one of
 * them back to null. It can run only once per binding, because the stored target is cleared first
 * and a second call then throws.
 */
package com.evlenor.bigplus.ui.activity.gift;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.widget.ClearableEditText;

public class ChooseAreaActivity_ViewBinding implements Unbinder {
  private ChooseAreaActivity target;

  public ChooseAreaActivity_ViewBinding(ChooseAreaActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // description appears in the error message.
    target.chooseListview = Utils.findRequiredViewAsType(source, R.id.choose_listview, "field 'chooseListview'", ListView.class);
    target.searcharea_cityname = Utils.findRequiredViewAsType(source, R.id.searcharea_cityname, "field 'searcharea_cityname'", TextView.class);
    target.chooseaeraAmomentlay = Utils.findRequiredViewAsType(source, R.id.choosearea_amomentlay, "field 'chooseaeraAmomentlay'", LinearLayout.class);
    target.amomentCitylay = Utils.findRequiredViewAsType(source, R.id.amoment_citylay, "field 'amomentCitylay'", LinearLayout.class);
    target.amomentAreaname = Utils.findRequiredViewAsType(source, R.id.amoment_areaname, "field 'amomentAreaname'", TextView.class);
    target.listview_lay = Utils.findRequiredViewAsType(source, R.id.listview_lay, "field 'listview_lay'", LinearLayout.class);
    target.chooseareaNodata = Utils.findRequiredViewAsType(source, R.id.choosearea_nodata, "field 'chooseareaNodata'", TextView.class);
    target.searchareaCleardit = Utils.findRequiredViewAsType(source, R.id.searcharea_cleardit, "field 'searchareaCleardit'", ClearableEditText.class);
    target.searchareaSearchbt = Utils.findRequiredViewAsType(source, R.id.searcharea_searchbt, "field 'searchareaSearchbt'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseAreaActivity target = this.target;
    // Checking target first makes a repeated unbind fail fast instead of silently nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references, so any code that touches these fields
    // later finds null.
    target.chooseListview = null;
    target.searcharea_cityname = null;
    target.chooseaeraAmomentlay = null;
    target.amomentCitylay = null;
    target.amomentAreaname = null;
    target.listview_lay = null;
    target.chooseareaNodata = null;
    target.searchareaCleardit = null;
    target.searchareaSearchbt = null;
  }
}
