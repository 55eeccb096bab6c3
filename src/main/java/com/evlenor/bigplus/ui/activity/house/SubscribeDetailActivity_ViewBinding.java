/*
 * Binds and releases the views of SubscribeDetailActivity. The constructor looks up seven required
 * views under the source view by id, checks their types and assigns them directly to the
 * activity's package-private fields. unbind sets those fields and its own target reference back to
 * null.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.widget.FormRowView;

public class SubscribeDetailActivity_ViewBinding implements Unbinder {
  private SubscribeDetailActivity target;

  public SubscribeDetailActivity_ViewBinding(SubscribeDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another class, and the
    // quoted field name appears in that error.
    target.storeFormRow = Utils.findRequiredViewAsType(source, R.id.subscribe_detail_store_fr, "field 'storeFormRow'", FormRowView.class);
    target.houseFormRow = Utils.findRequiredViewAsType(source, R.id.subscribe_detail_house_fr, "field 'houseFormRow'", FormRowView.class);
    target.dateDormRow = Utils.findRequiredViewAsType(source, R.id.subscribe_detail_date_dp, "field 'dateDormRow'", FormRowView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.subscribe_detail_name_tv, "field 'nameTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.subscribe_detail_mobile_tv, "field 'mobileTv'", TextView.class);
    target.genderTv = Utils.findRequiredViewAsType(source, R.id.subscribe_detail_gender_tv, "field 'genderTv'", TextView.class);
    target.beizhuTv = Utils.findRequiredViewAsType(source, R.id.subscribe_detail_beizhu_tv, "field 'beizhuTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscribeDetailActivity target = this.target;
    // The target is cleared on the first call before the fields are, so any second unbind fails
    // here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeFormRow = null;
    target.houseFormRow = null;
    target.dateDormRow = null;
    target.nameTv = null;
    target.mobileTv = null;
    target.genderTv = null;
    target.beizhuTv = null;
  }
}
