/*
 * Connects the customer picker layout to its activity. The search box and the list are looked up
 * by id and stored in the activity's fields, and the confirm button's click calls onViewClicked(),
 * which takes no view argument. unbind clears the fields and the button's listener once and throws
 * if it is called again.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.widget.ClearEditText;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ChoiceCustomerActivity_ViewBinding implements Unbinder {
  private ChoiceCustomerActivity target;

  /**
   * Kept only so unbind can remove the confirm button's listener.
   */
  private View viewConfirm;

  public ChoiceCustomerActivity_ViewBinding(final ChoiceCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.customerSearch =
        Utils.findRequiredViewAsType(source, R.id.customer_search, "field 'customerSearch'", ClearEditText.class);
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
    ChoiceCustomerActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so a repeated unbind hits the check above.
    this.target = null;

    target.customerSearch = null;
    target.xrecyclerview = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
