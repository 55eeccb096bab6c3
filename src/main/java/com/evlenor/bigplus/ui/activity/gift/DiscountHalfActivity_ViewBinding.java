package com.evlenor.bigplus.ui.activity.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class DiscountHalfActivity_ViewBinding implements Unbinder {
  private DiscountHalfActivity target;

  public DiscountHalfActivity_ViewBinding(DiscountHalfActivity target, View source) {
    this.target = target;

    target.discounthalfCancel = Utils.findRequiredViewAsType(source, R.id.discounthalf_cancel, "field 'discounthalfCancel'", ImageView.class);
    target.discounthalfKnowBt = Utils.findRequiredViewAsType(source, R.id.discounthalf_know_bt, "field 'discounthalfKnowBt'", TextView.class);
    target.discounthalf_listview = Utils.findRequiredViewAsType(source, R.id.discounthalf_listview, "field 'discounthalf_listview'", ListView.class);
    target.cancellay = Utils.findRequiredViewAsType(source, R.id.cancel_lay, "field 'cancellay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DiscountHalfActivity target = this.target;
    // target is nulled first, so a second unbind call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discounthalfCancel = null;
    target.discounthalfKnowBt = null;
    target.discounthalf_listview = null;
    target.cancellay = null;
  }
}
