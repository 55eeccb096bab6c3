package com.evlenor.bigplus.ui.fragment.mine;

import com.evlenor.bigplus.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigpluslib.widget.CircleImageView;

/**
 * Looks up MineFragment's views and wires its click handlers. Each clickable view is kept in a
 * field so that unbind can detach its listener.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View editUserInfoView;
  private View loginView;
  private View messageView;
  private View integralMallView;
  private View attentionView;
  private View settingView;
  private View myIntegralView;
  private View couponView;
  private View storedCardView;
  private View orderView;
  private View subscribeView;

  /**
   * Every lookup is required: ButterKnife throws if the layout lacks any of these ids, so the
   * layout must contain all of them.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    View view;
    target.nologinLinearlay = Utils.findRequiredViewAsType(source, R.id.fragment_mine_head_nologin_layout, "field 'nologinLinearlay'", LinearLayout.class);
    target.loginLinearlay = Utils.findRequiredViewAsType(source, R.id.fragment_mine_head_login_layout, "field 'loginLinearlay'", LinearLayout.class);
    target.titleiconIv = Utils.findRequiredViewAsType(source, R.id.icon, "field 'titleiconIv'", CircleImageView.class);
    target.titleiconName = Utils.findRequiredViewAsType(source, R.id.name, "field 'titleiconName'", TextView.class);
    target.titleiconMobile = Utils.findRequiredViewAsType(source, R.id.number, "field 'titleiconMobile'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.fragment_mine_edituserinfo_relay, "field 'editUserInfoRelay' and method 'onClick'");
    target.editUserInfoRelay = Utils.castView(view, R.id.fragment_mine_edituserinfo_relay, "field 'editUserInfoRelay'", RelativeLayout.class);
    editUserInfoView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.view_unread = Utils.findRequiredViewAsType(source, R.id.view_unread, "field 'view_unread'", TextView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.mine_gender, "field 'mGender'", ImageView.class);
    target.mCompleteView = Utils.findRequiredViewAsType(source, R.id.tv_complete_tip, "field 'mCompleteView'", TextView.class);
    // This view is bound only for its click. It is stored here, not on the target.
    view = Utils.findRequiredView(source, R.id.button_login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_messagerelay, "method 'onClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_integral_mall, "method 'onClick'");
    integralMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_attentionrelay, "method 'onClick'");
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_settinglay, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_myintegral, "method 'onClick'");
    myIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_mycoupon, "method 'onClick'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_mystored_card, "method 'onClick'");
    storedCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_order, "method 'onClick'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_reserve, "method 'onClick'");
    subscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * May run only once; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, MineFragment's async callbacks see null views and return early.
    target.nologinLinearlay = null;
    target.loginLinearlay = null;
    target.titleiconIv = null;
    target.titleiconName = null;
    target.titleiconMobile = null;
    target.editUserInfoRelay = null;
    target.view_unread = null;
    target.mGender = null;
    target.mCompleteView = null;

    // Detaching the listeners stops the views from keeping a reference to the fragment through the
    // anonymous classes.
    editUserInfoView.setOnClickListener(null);
    editUserInfoView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    integralMallView.setOnClickListener(null);
    integralMallView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    myIntegralView.setOnClickListener(null);
    myIntegralView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    storedCardView.setOnClickListener(null);
    storedCardView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    subscribeView.setOnClickListener(null);
    subscribeView = null;
  }
}
