/*
 * Wires a StandardHalfActivity's view fields to views found under a source view, and sends clicks
 * on the cancel and confirm views to the activity's onClick. The constructor does every lookup at
 * once, and each required view must exist with the expected type or the Butter Knife Utils call
 * throws. unbind reverses this by nulling the activity's view fields and detaching both click
 * listeners. It works only once per binding.
 */
package com.evlenor.bigplus.ui.activity.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.weiget.GoodsNumView;

public class StandardHalfActivity_ViewBinding implements Unbinder {
  private StandardHalfActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity's own mCancelIv field is nulled
   * separately.
   */
  private View viewCancel;

  private View viewConfirm;

  public StandardHalfActivity_ViewBinding(final StandardHalfActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_iv, "field 'mCancelIv' and method 'onClick'");
    target.mCancelIv = Utils.castView(view, R.id.cancel_iv, "field 'mCancelIv'", ImageView.class);
    viewCancel = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onClick, which must
    // tell cancel from confirm by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'mConfirmTv' and method 'onClick'");
    target.mConfirmTv = Utils.castView(view, R.id.confirm_tv, "field 'mConfirmTv'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are looked up and cast in one call.
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.mIconV = Utils.findRequiredViewAsType(source, R.id.icon_v, "field 'mIconV'", ImageView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mGoodCount = Utils.findRequiredViewAsType(source, R.id.good_count, "field 'mGoodCount'", GoodsNumView.class);
  }

  @Override
  public void unbind() {
    StandardHalfActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelIv = null;
    target.mConfirmTv = null;
    target.mDescTv = null;
    target.mContainer = null;
    target.mIconV = null;
    target.mPrice = null;
    target.mGoodCount = null;

    // Detaching the listeners drops the anonymous listeners that capture the activity, so the
    // views no longer hold a reference to it.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
