/*
 * Binds CompleteActivity's views into its fields and routes the back and order buttons to its
 * onViewClicked; unbind clears both. Each lookup throws an IllegalStateException naming the field
 * if the id is missing from source or the view has another type, so the layout must contain every
 * id used here. The click listeners drop repeated clicks that arrive before the next main-thread
 * frame, so a fast double tap on the order button runs its handler once.
 */
package com.evlenor.bigplus.ui.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.widget.TitleView;

public class CompleteActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private CompleteActivity target;

  /**
   * Kept only so unbind can detach the listener set on the back view.
   */
  private View backView;
  private View toOrderView;

  public CompleteActivity_ViewBinding(final CompleteActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TitleView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv1_detele, "field 'mIcon'", ImageView.class);
    target.mAmountLayout = Utils.findRequiredViewAsType(source, R.id.fl_view, "field 'mAmountLayout'", FrameLayout.class);
    target.mPayLayout = Utils.findRequiredViewAsType(source, R.id.pay_list, "field 'mPayLayout'", RelativeLayout.class);
    target.mSendLayout = Utils.findRequiredViewAsType(source, R.id.rl_xuqiu_edit, "field 'mSendLayout'", RelativeLayout.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_yaoqiu_all, "field 'mRlContent'", RelativeLayout.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv2_cofig, "field 'mNameTv'", TextView.class);
    target.mBuild = Utils.findRequiredViewAsType(source, R.id.tv2_build, "field 'mBuild'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv2_site, "field 'mAddress'", TextView.class);
    target.mBuildTv = Utils.findRequiredViewAsType(source, R.id.tv1_build, "field 'mBuildTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.tv1_site, "field 'mAddressTv'", TextView.class);
    target.mSendNoTv = Utils.findRequiredViewAsType(source, R.id.tv3_cofig, "field 'mSendNoTv'", TextView.class);
    target.mSendTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'mSendTimeTv'", TextView.class);
    target.mSendCountTv = Utils.findRequiredViewAsType(source, R.id.tv_send_count, "field 'mSendCountTv'", TextView.class);
    target.mSendPendTv = Utils.findRequiredViewAsType(source, R.id.tv_send_pend, "field 'mSendPendTv'", TextView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mAmountTv'", TextView.class);
    target.mPayNoTv = Utils.findRequiredViewAsType(source, R.id.tv4_cofig, "field 'mPayNoTv'", TextView.class);
    // The divider is bound as a plain View, so no cast is made.
    target.mLine = Utils.findRequiredView(source, R.id.view_line_horizontal, "field 'mLine'");
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, so the handler's switch on its id picks the branch.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toOrderTv, "method 'onViewClicked'");
    toOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteActivity target = this.target;
    // A second unbind throws here rather than running on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so nothing may use them once unbind has run.
    target.mTitleView = null;
    target.mIcon = null;
    target.mAmountLayout = null;
    target.mPayLayout = null;
    target.mSendLayout = null;
    target.mRlContent = null;
    target.mNameTv = null;
    target.mBuild = null;
    target.mAddress = null;
    target.mBuildTv = null;
    target.mAddressTv = null;
    target.mSendNoTv = null;
    target.mSendTimeTv = null;
    target.mSendCountTv = null;
    target.mSendPendTv = null;
    target.mAmountTv = null;
    target.mPayNoTv = null;
    target.mLine = null;

    // Listeners capture the activity, so they are removed before the view fields are dropped.
    backView.setOnClickListener(null);
    backView = null;
    toOrderView.setOnClickListener(null);
    toOrderView = null;
  }
}
