/*
 * Connects the house picker layout to its activity. The search box and the list are found by id
 * and stored in the activity's fields, and the confirm button's click calls onViewClicked(), which
 * finishes the activity. unbind clears the fields and the listener once and throws on a repeat
 * call.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.widget.ClearEditText;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ChoiceHouseActivity_ViewBinding implements Unbinder {
  private ChoiceHouseActivity target;

  /**
   * Kept only so unbind can detach the confirm button's listener.
   */
  private View viewConfirm;

  public ChoiceHouseActivity_ViewBinding(final ChoiceHouseActivity target, View source) {
    this.target = target;

    View view;
    target.houseSearch =
        Utils.findRequiredViewAsType(source, R.id.house_search, "field 'houseSearch'", ClearEditText.class);
    target.xrecyclerview =
        Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked();
          }
        });
  }

  @Override
  public void unbind() {
    ChoiceHouseActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so any later unbind hits the check above.
    this.target = null;

    target.houseSearch = null;
    target.xrecyclerview = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
