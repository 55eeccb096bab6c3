/*
 * Connects the seven annotated view fields of AreaSearchActivity to views found by id under a
 * given root view, and sets them back to null on unbind.
 */
package com.evlenor.bigplus.ui.activity.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.widget.ClearableEditText;
import com.evlenor.bigpluslib.widget.GridViewForScrollView;

public class AreaSearchActivity_ViewBinding implements Unbinder {
  private AreaSearchActivity target;

  public AreaSearchActivity_ViewBinding(AreaSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if no view has the id or the view has the wrong type, and the quoted
    // field description appears in the error message.
    target.gridViewHotseach = Utils.findRequiredViewAsType(source, R.id.gridView_hotseach, "field 'gridViewHotseach'", GridViewForScrollView.class);
    target.gridViewHistory = Utils.findRequiredViewAsType(source, R.id.gridView_history, "field 'gridViewHistory'", GridViewForScrollView.class);
    target.cancelBt = Utils.findRequiredViewAsType(source, R.id.cancel_bt, "field 'cancelBt'", TextView.class);
    target.cleardit = Utils.findRequiredViewAsType(source, R.id.searcharea_cleardit, "field 'cleardit'", ClearableEditText.class);
    target.historyseachDelet = Utils.findRequiredViewAsType(source, R.id.historyseach_delet, "field 'historyseachDelet'", ImageView.class);
    target.hotseachLay = Utils.findRequiredViewAsType(source, R.id.hotseach_lay, "field 'hotseachLay'", LinearLayout.class);
    target.historyLay = Utils.findRequiredViewAsType(source, R.id.history_lay, "field 'historyLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AreaSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the activity keeps no views after unbind.
    target.gridViewHotseach = null;
    target.gridViewHistory = null;
    target.cancelBt = null;
    target.cleardit = null;
    target.historyseachDelet = null;
    target.hotseachLay = null;
    target.historyLay = null;
  }
}
