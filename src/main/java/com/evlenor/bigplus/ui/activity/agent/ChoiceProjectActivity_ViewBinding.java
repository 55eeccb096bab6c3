/*
 * Connects ChoiceProjectActivity to its layout. It finds the required city label, search box and
 * list by id, casts each one to its type and stores it in the activity's field. Clicks on the city
 * label and on the confirm button go to onViewClicked through debouncing listeners. Those two
 * views are kept so that unbind can detach their listeners. unbind then nulls every bound field,
 * and a second call throws IllegalStateException.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.widget.ClearEditText;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ChoiceProjectActivity_ViewBinding implements Unbinder {
  private ChoiceProjectActivity target;

  private View viewProjectCity;

  private View viewConfirm;

  public ChoiceProjectActivity_ViewBinding(final ChoiceProjectActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the projectCity field and its click listener. The description
    // string names both, so the error message covers both uses if the view is missing.
    view = Utils.findRequiredView(source, R.id.project_city, "field 'projectCity' and method 'onViewClicked'");
    target.projectCity = Utils.castView(view, R.id.project_city, "field 'projectCity'", TextView.class);
    viewProjectCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.projectSearch = Utils.findRequiredViewAsType(source, R.id.project_search, "field 'projectSearch'", ClearEditText.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectCity = null;
    target.projectSearch = null;
    target.xrecyclerview = null;

    viewProjectCity.setOnClickListener(null);
    viewProjectCity = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
