/*
 * Finds BankcardDetailActivity's three TextViews by id and stores them in its fields. There are no
 * click bindings, so unbind only clears those fields and rejects a second call.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class BankcardDetailActivity_ViewBinding implements Unbinder {
  private BankcardDetailActivity target;

  public BankcardDetailActivity_ViewBinding(BankcardDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or is not a TextView.
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
  }

  @Override
  public void unbind() {
    BankcardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.tvBankType = null;
    target.tvBankNum = null;
  }
}
