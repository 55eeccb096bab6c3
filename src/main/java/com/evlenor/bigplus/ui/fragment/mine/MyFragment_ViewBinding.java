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

/**
 * Binds MyFragment's views from source and routes every click to the single target.onClick(View).
 * unbind() reverses this, and it may run only once per instance.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live. unbind() sets it to null so that a second call fails.
   */
  private MyFragment target;

  /**
   * The same view is also stored in target.iconIv. This field exists only so unbind() can still
   * reach the view to detach its listener after the target fields are nulled.
   */
  private View iconClickView;

  private View nameClickView;

  private View phoneClickView;

  private View walletClickView;

  /**
   * Menu items have no field on the target. They are held here only so their listeners can be
   * detached. The numbers do not follow lookup order, and each is bound exactly once.
   */
  private View menuItemView1;
  private View menuItemView2;
  private View menuItemView3;
  private View menuItemView4;
  private View menuItemView5;
  private View menuItemView6;
  private View menuItemView7;
  private View menuItemView8;
  private View menuItemView9;
  private View menuItemView10;
  private View menuItemView11;
  private View menuItemView12;
  private View menuItemView13;
  private View menuItemView14;
  private View menuItemView15;
  private View menuItemView16;
  private View menuItemView17;
  private View menuItemView18;
  private View menuItemView19;
  private View menuItemView20;
  private View menuItemView21;
  private View menuItemView22;
  private View menuItemView23;
  private View menuItemView24;
  private View menuItemView25;
  private View menuItemView26;
  private View menuItemView27;
  private View menuItemView28;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws at bind time. Any
   * layout used with MyFragment must contain all of these ids.
   */
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // The quoted string names the field in the exception message. Keep it in step when the field
    // is renamed.
    target.mLlRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'mLlRecommend'", LinearLayout.class);
    target.mLlLoginRegister = Utils.findRequiredViewAsType(source, R.id.ll_login_register, "field 'mLlLoginRegister'", LinearLayout.class);
    target.mLlUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'mLlUserInfo'", LinearLayout.class);
    target.mLlTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'mLlTopBar'", LinearLayout.class);
    target.mRcvRecommend = Utils.findRequiredViewAsType(source, R.id.rcv_recommend, "field 'mRcvRecommend'", RecyclerView.class);
    target.mScrollViewHelper = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollViewHelper'", NestedScrollViewX.class);
    View view;
    // One lookup serves both the field and the click handler. castView then checks the found view
    // against ImageView.
    view = Utils.findRequiredView(source, R.id.icon, "field 'iconIv' and method 'onClick'");
    target.iconIv = Utils.castView(view, R.id.icon, "field 'iconIv'", ImageView.class);
    iconClickView = view;
    // A debouncing listener drops a second tap that arrives before the first one has been handled,
    // so rapid double taps open only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All handlers call the same method, so target.onClick must tell the views apart by their
        // id.
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    // Bound as a plain View with no type check, as is mTvMessageDot.
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    view = Utils.findRequiredView(source, R.id.name, "field 'nameTv' and method 'onClick'");
    target.nameTv = Utils.castView(view, R.id.name, "field 'nameTv'", TextView.class);
    nameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "field 'phoneTv' and method 'onClick'");
    target.phoneTv = Utils.castView(view, R.id.phone, "field 'phoneTv'", TextView.class);
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.genderIv = Utils.findRequiredViewAsType(source, R.id.gender, "field 'genderIv'", ImageView.class);
    target.infoTipTv = Utils.findRequiredViewAsType(source, R.id.info_tip, "field 'infoTipTv'", TextView.class);
    target.mTvMessageDot = Utils.findRequiredView(source, R.id.tv_message_dot, "field 'mTvMessageDot'");
    target.msgIv = Utils.findRequiredViewAsType(source, R.id.msg_iv, "field 'msgIv'", ImageView.class);
    target.mRlMyWalletTip = Utils.findRequiredViewAsType(source, R.id.rl_my_wallet_tip, "field 'mRlMyWalletTip'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_my_wallet, "field 'mTvMyWallet' and method 'onClick'");
    target.mTvMyWallet = Utils.castView(view, R.id.tv_my_wallet, "field 'mTvMyWallet'", TextView.class);
    walletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMyLevel = Utils.findRequiredViewAsType(source, R.id.tv_my_level, "field 'mTvMyLevel'", TextView.class);
    target.mIvActivity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'mIvActivity'", ImageView.class);
    // Bound for its click only. The target gets no field for it.
    menuItemView1 = Utils.findRequiredView(source, R.id.drawItem_sleep, "method 'onClick'");
    menuItemView1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Adding a menu item takes three steps: a new field, a lookup with a listener here, and a
    // listener clear in unbind(). Skipping the last step leaves a listener holding the fragment.
    menuItemView20 = Utils.findRequiredView(source, R.id.drawItem_walk, "method 'onClick'");
    menuItemView20.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    menuItemView2 = Utils.findRequiredView(source, R.id.drawItem_signiner, "method 'onClick'");
    menuItemView2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    menuItemView3 = Utils.findRequiredView(source, R.id.drawItem_bgy_step, "method 'onClick'");
    menuItemView3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    menuItemView4 = Utils.findRequiredView(source, R.id.drawItem_hf, "method 'onClick'");
    menuItemView4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    menuItemView9 = Utils.findRequiredView(source, R.id.drawItem_sub_tours, "method 'onClick'");
    menuItemView9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    menuItemView5 = Utils.findRequiredView(source, R.id.drawItem_tour, "method 'onClick'");
    menuItemView5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    menuItemView6 = Utils.findRequiredView(source, R.id.drawItem_work_order, "method 'onClick'");
    menuItemView6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    menuItemView13 = Utils.findRequiredView(source, R.id.drawItem_service_comment, "method 'onClick'");
    menuItemView13.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    menuItemView21 = Utils.findRequiredView(source, R.id.drawItem_access_confirm, "method 'onClick'");
    menuItemView21.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    menuItemView10 = Utils.findRequiredView(source, R.id.drawItem_order, "method 'onClick'");
    menuItemView10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    menuItemView22 = Utils.findRequiredView(source, R.id.drawItem_integral_rank, "method 'onClick'");
    menuItemView22.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    menuItemView26 = Utils.findRequiredView(source, R.id.drawItem_gunorderlists, "method 'onClick'");
    menuItemView26.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    menuItemView11 = Utils.findRequiredView(source, R.id.drawItem_pills, "method 'onClick'");
    menuItemView11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    menuItemView27 = Utils.findRequiredView(source, R.id.drawItem_realEnerg, "method 'onClick'");
    menuItemView27.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    menuItemView16 = Utils.findRequiredView(source, R.id.drawItem_staff_code, "method 'onClick'");
    menuItemView16.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    menuItemView7 = Utils.findRequiredView(source, R.id.drawItem_add_user, "method 'onClick'");
    menuItemView7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    menuItemView8 = Utils.findRequiredView(source, R.id.drawItem_add_user_record, "method 'onClick'");
    menuItemView8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    menuItemView12 = Utils.findRequiredView(source, R.id.drawItem_add_staff, "method 'onClick'");
    menuItemView12.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    menuItemView23 = Utils.findRequiredView(source, R.id.drawItem_rainwater, "method 'onClick'");
    menuItemView23.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    menuItemView19 = Utils.findRequiredView(source, R.id.drawItem_virtual_house, "method 'onClick'");
    menuItemView19.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    menuItemView17 = Utils.findRequiredView(source, R.id.drawItem_suggestion_record, "method 'onClick'");
    menuItemView17.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    menuItemView18 = Utils.findRequiredView(source, R.id.drawItem_vehiclecalllist, "method 'onClick'");
    menuItemView18.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    menuItemView14 = Utils.findRequiredView(source, R.id.drawItem_invoice_manager, "method 'onClick'");
    menuItemView14.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    menuItemView15 = Utils.findRequiredView(source, R.id.drawItem_my_activ, "method 'onClick'");
    menuItemView15.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    menuItemView24 = Utils.findRequiredView(source, R.id.drawItem_mycoupon, "method 'onClick'");
    menuItemView24.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    menuItemView25 = Utils.findRequiredView(source, R.id.drawItem_grouporder, "method 'onClick'");
    menuItemView25.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    menuItemView28 = Utils.findRequiredView(source, R.id.drawItem_cars, "method 'onClick'");
    menuItemView28.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The target is read and cleared first, so a second call throws before touching anything.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRecommend = null;
    target.mLlLoginRegister = null;
    target.mLlUserInfo = null;
    target.mLlTopBar = null;
    target.mRcvRecommend = null;
    target.mScrollViewHelper = null;
    target.iconIv = null;
    target.titleTv = null;
    target.mTvIntegral = null;
    target.titleLine = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.mBanner = null;
    target.genderIv = null;
    target.infoTipTv = null;
    target.mTvMessageDot = null;
    target.msgIv = null;
    target.mRlMyWalletTip = null;
    target.mTvMyWallet = null;
    target.mTvMyLevel = null;
    target.mIvActivity = null;

    // The anonymous listeners capture the constructor's target parameter, not the field. Clearing
    // this.target alone would still leave every view referencing the fragment, so each listener is
    // detached explicitly.
    iconClickView.setOnClickListener(null);
    iconClickView = null;
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    walletClickView.setOnClickListener(null);
    walletClickView = null;
    menuItemView1.setOnClickListener(null);
    menuItemView1 = null;
    menuItemView2.setOnClickListener(null);
    menuItemView2 = null;
    menuItemView3.setOnClickListener(null);
    menuItemView3 = null;
    menuItemView4.setOnClickListener(null);
    menuItemView4 = null;
    menuItemView5.setOnClickListener(null);
    menuItemView5 = null;
    menuItemView6.setOnClickListener(null);
    menuItemView6 = null;
    menuItemView7.setOnClickListener(null);
    menuItemView7 = null;
    menuItemView8.setOnClickListener(null);
    menuItemView8 = null;
    menuItemView9.setOnClickListener(null);
    menuItemView9 = null;
    menuItemView10.setOnClickListener(null);
    menuItemView10 = null;
    menuItemView11.setOnClickListener(null);
    menuItemView11 = null;
    menuItemView12.setOnClickListener(null);
    menuItemView12 = null;
    menuItemView13.setOnClickListener(null);
    menuItemView13 = null;
    menuItemView14.setOnClickListener(null);
    menuItemView14 = null;
    menuItemView15.setOnClickListener(null);
    menuItemView15 = null;
    menuItemView16.setOnClickListener(null);
    menuItemView16 = null;
    menuItemView17.setOnClickListener(null);
    menuItemView17 = null;
    menuItemView18.setOnClickListener(null);
    menuItemView18 = null;
    menuItemView19.setOnClickListener(null);
    menuItemView19 = null;
    menuItemView20.setOnClickListener(null);
    menuItemView20 = null;
    menuItemView21.setOnClickListener(null);
    menuItemView21 = null;
    menuItemView22.setOnClickListener(null);
    menuItemView22 = null;
    menuItemView23.setOnClickListener(null);
    menuItemView23 = null;
    menuItemView24.setOnClickListener(null);
    menuItemView24 = null;
    menuItemView25.setOnClickListener(null);
    menuItemView25 = null;
    menuItemView26.setOnClickListener(null);
    menuItemView26 = null;
    menuItemView27.setOnClickListener(null);
    menuItemView27 = null;
    menuItemView28.setOnClickListener(null);
    menuItemView28 = null;
  }

}
