/*
 * Connects FriendsDetailsActivity's twelve view fields and its onViewClicked handler to views
 * under the given source. Each field is found by id and cast to its declared type. Four views get
 * a debouncing click listener that forwards to onViewClicked: ll_switch, iv_back, rule_tv and
 * agentCustomer_call. Those four are kept in the view* fields. unbind clears all twelve fields and
 * detaches the four listeners, and it throws IllegalStateException if called a second time.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.widget.CircleImageView;

public class FriendsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private FriendsDetailsActivity target;

  /**
   * The four view fields exist only so that unbind can remove the click listeners it set.
   */
  private View viewSwitch;

  private View viewBack;

  private View viewRule;

  private View viewCall;

  public FriendsDetailsActivity_ViewBinding(final FriendsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field in the error raised when the id is missing or the view has
    // the wrong type.
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.agentCustomerImg = Utils.findRequiredViewAsType(source, R.id.agentCustomer_img, "field 'agentCustomerImg'", CircleImageView.class);
    target.agentCustomerName = Utils.findRequiredViewAsType(source, R.id.agentCustomer_name, "field 'agentCustomerName'", TextView.class);
    target.agentCustomerPhone = Utils.findRequiredViewAsType(source, R.id.agentCustomer_phone, "field 'agentCustomerPhone'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvLookSignDetail = Utils.findRequiredViewAsType(source, R.id.tv_look_sign_detail, "field 'tvLookSignDetail'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mLlSignDetail = Utils.findRequiredViewAsType(source, R.id.ll_sign_detail, "field 'mLlSignDetail'", LinearLayout.class);
    // ll_switch is both a bound field and a click target, so it is found once, cast into the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.ll_switch, "field 'mLlSwitch' and method 'onViewClicked'");
    target.mLlSwitch = Utils.castView(view, R.id.ll_switch, "field 'mLlSwitch'", LinearLayout.class);
    viewSwitch = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked, which
    // then routes by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRcvContract = Utils.findRequiredViewAsType(source, R.id.rcv_contract, "field 'mRcvContract'", RecyclerView.class);
    // iv_back, rule_tv and agentCustomer_call are click targets only; no activity field holds
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule_tv, "method 'onViewClicked'");
    viewRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agentCustomer_call, "method 'onViewClicked'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local and clears the field first, so a second unbind fails the null
    // check even though the fields below are cleared.
    FriendsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleRight = null;
    target.tvTitleCenter = null;
    target.agentCustomerImg = null;
    target.agentCustomerName = null;
    target.agentCustomerPhone = null;
    target.tvProject = null;
    target.tvLookSignDetail = null;
    target.ivArrow = null;
    target.recyclerview = null;
    target.mLlSignDetail = null;
    target.mLlSwitch = null;
    target.mRcvContract = null;

    // Removing each listener lets the views drop their reference to the activity through the
    // anonymous listeners.
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRule.setOnClickListener(null);
    viewRule = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
  }
}
