/*
 * Connects BankcardAddActivity's four EditText fields to their layout ids. Clicks on the submit
 * button and on the photo picker both go to the one onViewClicked method, which tells them apart
 * by view id. unbind clears the fields, detaches both click listeners and clears target, so a
 * second call throws.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class BankcardAddActivity_ViewBinding implements Unbinder {
  private BankcardAddActivity target;

  private View submitView;

  private View pickPhotosView;

  public BankcardAddActivity_ViewBinding(final BankcardAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view is not an EditText, so
    // the layout must contain all four fields and both clickable ids.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etUserName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etBankcardId = Utils.findRequiredViewAsType(source, R.id.et_bankcard_number, "field 'etBankcardId'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
    // Debounced, so a rapid double tap on submit does not call submitForm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The local view variable is reused; pickPhotosView keeps the second view so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_pick_photos, "method 'onViewClicked'");
    pickPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BankcardAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etIdCard = null;
    target.etBankcardId = null;
    target.etMobile = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    submitView.setOnClickListener(null);
    submitView = null;
    pickPhotosView.setOnClickListener(null);
    pickPhotosView = null;
  }
}
