/*
 * Binds CommissionSuccessActivity's four text views by id, casting each one to TextView. Debounced
 * clicks on tv_show_wallte go to the no-argument onViewClicked. That view is found once and used
 * for both its field and its listener. It is also kept so that unbind can detach the listener.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class CommissionSuccessActivity_ViewBinding implements Unbinder {
  private CommissionSuccessActivity target;

  private View viewShowWallte;

  public CommissionSuccessActivity_ViewBinding(final CommissionSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvGetAmount = Utils.findRequiredViewAsType(source, R.id.tv_get_amount, "field 'tvGetAmount'", TextView.class);
    target.tvTaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_tax_amount, "field 'tvTaxAmount'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_wallte, "field 'tvShowWallte' and method 'onViewClicked'");
    target.tvShowWallte = Utils.castView(view, R.id.tv_show_wallte, "field 'tvShowWallte'", TextView.class);
    viewShowWallte = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clearing target first makes any later unbind fail fast with IllegalStateException instead of
   * touching views that were already released.
   */
  @Override
  public void unbind() {
    CommissionSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGetAmount = null;
    target.tvTaxAmount = null;
    target.tvTotalAmount = null;
    target.tvShowWallte = null;

    viewShowWallte.setOnClickListener(null);
    viewShowWallte = null;
  }
}
