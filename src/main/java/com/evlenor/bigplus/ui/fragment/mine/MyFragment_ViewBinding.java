/*
 * Wires the views of the MyFragment layout to the fragment's fields and click handling, and undoes
 * that wiring later. The constructor looks up each view by id under the given root, stores the
 * typed ones into the fragment's fields, and attaches a debounced click listener to the clickable
 * ones. Every listener forwards to the single target.onClick. Each clickable view is also kept in
 * a field of this binding so that unbind, called once when the fragment's views go away, can clear
 * the fragment's fields and remove every listener.
 */
package com.evlenor.bigplus.ui.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.weiget.NestedScrollViewX;
import com.evlenor.bigpluslib.widget.banner.Banner;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set back to null by unbind, and that null is how a second
   * unbind call is detected.
   */
  private MyFragment target;

  /**
   * Each of these fields holds a view that received a click listener in the constructor, including
   * views the fragment keeps no field for, so that unbind can reach them and remove the listener
   * again.
   */
  private View viewIcon;
  private View viewNameTv;
  private View viewPhoneTv;
  private View viewTvMyWallet;
  private View viewSettingIv;
  private View view2131297173;
  private View viewLlMyFavorite;
  private View viewLlBudget;
  private View viewLlHot;
  private View viewLlIntegralMall;
  private View viewLlMyReserve;
  private View viewLlMySubscribeSee;
  private View viewLlMyOrder;
  private View view2131298019;
  private View viewLlMyContract;
  private View viewLlPayBills;
  private View viewLlIncomingCall;
  private View viewLlOnlineRepair;
  private View viewLlSmartDoorlock;
  private View viewLlMyAmmeter;
  private View viewLlMyHousekeeper;
  private View viewLlLeaseChange;
  private View viewLlApplyJoin;
  private View view2131297169;
  private View viewLlMyApplyInstallment;
  private View viewTvLogIn;
  private View viewLlIntegral;
  private View view2131297295;
  private View view2131297420;
  private View viewTvRentalMore;
  private View viewEtManagement;
  private View viewLlMyEval;

  /**
   * source is the root view that is searched for every id. All lookups are the required kind: if
   * an id is missing, or a view has the wrong type, ButterKnife's Utils throws. Construction then
   * stops partway, with the fields assigned so far left set. The quoted description strings are
   * only used in those error messages.
   */
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    View view;
    // Finds the view and casts it to the given class in one call, for views that only need a field
    // and no listener.
    target.mScrollViewHelper = Utils.findRequiredViewAsType(source, R.id.scrollViewHelper, "field 'mScrollViewHelper'", NestedScrollViewX.class);
    target.msgIv = Utils.findRequiredViewAsType(source, R.id.msg_iv, "field 'msgIv'", ImageView.class);
    // The view is first fetched untyped because the same instance is needed three times: cast into
    // the fragment field, stored in viewIcon for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.icon, "field 'iconIv' and method 'onClick'");
    target.iconIv = Utils.castView(view, R.id.icon, "field 'iconIv'", ImageView.class);
    viewIcon = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier click is
    // still being handled, then calls doClick, so a quick double tap does not run the handler
    // twice back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to this same method, and the clicked view
        // passed in is the only thing that tells one source from another.
        target.onClick(p0);
      }
    });
    // Same pattern as the icon above: the name text is both a fragment field and a click source.
    view = Utils.findRequiredView(source, R.id.name_tv, "field 'nameTv' and method 'onClick'");
    target.nameTv = Utils.castView(view, R.id.name_tv, "field 'nameTv'", TextView.class);
    viewNameTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_tv, "field 'phoneTv' and method 'onClick'");
    target.phoneTv = Utils.castView(view, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    viewPhoneTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only read or updated by the fragment and get no listener, so this binding
    // keeps no reference to them.
    target.genderIv = Utils.findRequiredViewAsType(source, R.id.gender_iv, "field 'genderIv'", ImageView.class);
    target.infoTipTv = Utils.findRequiredViewAsType(source, R.id.info_tip_tv, "field 'infoTipTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // titleLine and mTvMessageDot are fetched untyped because their fragment fields are plain
    // View.
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.mLlTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'mLlTopBar'", LinearLayout.class);
    target.mLlUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'mLlUserInfo'", LinearLayout.class);
    target.mLlLoginRegister = Utils.findRequiredViewAsType(source, R.id.ll_login_register, "field 'mLlLoginRegister'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_my_wallet, "field 'mTvMyWallet' and method 'onClick'");
    target.mTvMyWallet = Utils.castView(view, R.id.tv_my_wallet, "field 'mTvMyWallet'", TextView.class);
    viewTvMyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    target.mTvMessageDot = Utils.findRequiredView(source, R.id.tv_message_dot, "field 'mTvMessageDot'");
    target.mTvMyLevel = Utils.findRequiredViewAsType(source, R.id.tv_my_level, "field 'mTvMyLevel'", TextView.class);
    target.mLlRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'mLlRecommend'", LinearLayout.class);
    target.mIvActivity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'mIvActivity'", ImageView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRcvRecommend = Utils.findRequiredViewAsType(source, R.id.rcv_recommend, "field 'mRcvRecommend'", RecyclerView.class);
    target.mRlMyWalletTip = Utils.findRequiredViewAsType(source, R.id.rl_wallet_tip, "field 'mRlMyWalletTip'", RelativeLayout.class);
    // From here on the views are click sources only; the fragment has no field for them. The
    // binding's own field is therefore the only reference that unbind can use to detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.setting_iv, "method 'onClick'");
    viewSettingIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_info, "method 'onClick'");
    // view2131297173 holds layout_info the same way the named fields hold their views; the field
    // name carries no other meaning in this class.
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_favorite, "method 'onClick'");
    viewLlMyFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_budget, "method 'onClick'");
    viewLlBudget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot, "method 'onClick'");
    viewLlHot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral_mall, "method 'onClick'");
    viewLlIntegralMall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_reserve, "method 'onClick'");
    viewLlMyReserve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_subscribe_see, "method 'onClick'");
    viewLlMySubscribeSee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order, "method 'onClick'");
    viewLlMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onClick'");
    view2131298019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_contract, "method 'onClick'");
    viewLlMyContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_bills, "method 'onClick'");
    viewLlPayBills = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_incoming_call, "method 'onClick'");
    viewLlIncomingCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_online_repair, "method 'onClick'");
    viewLlOnlineRepair = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_smart_doorlock, "method 'onClick'");
    viewLlSmartDoorlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_ammeter, "method 'onClick'");
    viewLlMyAmmeter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_housekeeper, "method 'onClick'");
    viewLlMyHousekeeper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lease_change, "method 'onClick'");
    viewLlLeaseChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply_join, "method 'onClick'");
    viewLlApplyJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_friends, "method 'onClick'");
    // layout_friends is kept in view2131297169, handled exactly like the named click fields.
    view2131297169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_apply_installment, "method 'onClick'");
    viewLlMyApplyInstallment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log_in, "method 'onClick'");
    viewTvLogIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onClick'");
    viewLlIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_level, "method 'onClick'");
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvMyTipClose, "method 'onClick'");
    view2131297420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rental_more, "method 'onClick'");
    viewTvRentalMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_management, "method 'onClick'");
    viewEtManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_my_eval is the last click source. It also goes through the shared onClick.
    view = Utils.findRequiredView(source, R.id.ll_my_eval, "method 'onClick'");
    viewLlMyEval = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called once, after the views are no longer used. The fragment's fields and the
   * binding's own view fields are all null afterwards.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target already null and fails fast instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the binding counts as unbound even if a later step
    // throws.
    this.target = null;

    // Nulling the fragment's fields lets the view tree be released while the fragment object
    // itself lives on.
    target.mScrollViewHelper = null;
    target.msgIv = null;
    target.iconIv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.genderIv = null;
    target.infoTipTv = null;
    target.titleTv = null;
    target.titleLine = null;
    target.mLlTopBar = null;
    target.mLlUserInfo = null;
    target.mLlLoginRegister = null;
    target.mTvMyWallet = null;
    target.mTvIntegral = null;
    target.mTvMessageDot = null;
    target.mTvMyLevel = null;
    target.mLlRecommend = null;
    target.mIvActivity = null;
    target.mBanner = null;
    target.mRcvRecommend = null;
    target.mRlMyWalletTip = null;

    // Removing each listener matters because every anonymous listener holds the fragment. Leaving
    // them would keep the fragment reachable from views that outlive this binding.
    viewIcon.setOnClickListener(null);
    viewIcon = null;
    viewNameTv.setOnClickListener(null);
    viewNameTv = null;
    viewPhoneTv.setOnClickListener(null);
    viewPhoneTv = null;
    viewTvMyWallet.setOnClickListener(null);
    viewTvMyWallet = null;
    viewSettingIv.setOnClickListener(null);
    viewSettingIv = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    viewLlMyFavorite.setOnClickListener(null);
    viewLlMyFavorite = null;
    viewLlBudget.setOnClickListener(null);
    viewLlBudget = null;
    viewLlHot.setOnClickListener(null);
    viewLlHot = null;
    viewLlIntegralMall.setOnClickListener(null);
    viewLlIntegralMall = null;
    viewLlMyReserve.setOnClickListener(null);
    viewLlMyReserve = null;
    viewLlMySubscribeSee.setOnClickListener(null);
    viewLlMySubscribeSee = null;
    viewLlMyOrder.setOnClickListener(null);
    viewLlMyOrder = null;
    view2131298019.setOnClickListener(null);
    view2131298019 = null;
    viewLlMyContract.setOnClickListener(null);
    viewLlMyContract = null;
    viewLlPayBills.setOnClickListener(null);
    viewLlPayBills = null;
    viewLlIncomingCall.setOnClickListener(null);
    viewLlIncomingCall = null;
    viewLlOnlineRepair.setOnClickListener(null);
    viewLlOnlineRepair = null;
    viewLlSmartDoorlock.setOnClickListener(null);
    viewLlSmartDoorlock = null;
    viewLlMyAmmeter.setOnClickListener(null);
    viewLlMyAmmeter = null;
    viewLlMyHousekeeper.setOnClickListener(null);
    viewLlMyHousekeeper = null;
    viewLlLeaseChange.setOnClickListener(null);
    viewLlLeaseChange = null;
    viewLlApplyJoin.setOnClickListener(null);
    viewLlApplyJoin = null;
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    viewLlMyApplyInstallment.setOnClickListener(null);
    viewLlMyApplyInstallment = null;
    viewTvLogIn.setOnClickListener(null);
    viewTvLogIn = null;
    viewLlIntegral.setOnClickListener(null);
    viewLlIntegral = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131297420.setOnClickListener(null);
    view2131297420 = null;
    viewTvRentalMore.setOnClickListener(null);
    viewTvRentalMore = null;
    viewEtManagement.setOnClickListener(null);
    viewEtManagement = null;
    viewLlMyEval.setOnClickListener(null);
    viewLlMyEval = null;
  }
}
