package com.evlenor.bigplus.ui.activity.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the detail screen's views to fields of the activity and sends every clickable one to the
 * single onViewClicked handler. unbind undoes both steps.
 */
public class HouseDetailActivity_ViewBinding implements Unbinder {
  private HouseDetailActivity target;

  /**
   * Clicked views are also held here, apart from the target's fields, so unbind can detach their
   * listeners. Nav back, the lease-line text and the share icon have no field, so this is their
   * only reference.
   */
  private View navShareImgView;

  private View collectIvView;

  private View reserverView;

  private View leaseView;

  private View distributedView;

  private View ruleView;

  private View navBackView;

  private View leaseLineTvView;

  private View shareIvView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws at once, and the
   * message names the field or method. Layout ids and activity fields must stay in step.
   */
  public HouseDetailActivity_ViewBinding(final HouseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.houseDetailTitle = Utils.findRequiredViewAsType(source, R.id.house_detail_title, "field 'houseDetailTitle'", TextView.class);
    target.houseIndicator = Utils.findRequiredViewAsType(source, R.id.house_indicator, "field 'houseIndicator'", MagicIndicator.class);
    // The view is looked up once as a plain View, then cast for the field and reused for the
    // listener, so one id feeds both.
    view = Utils.findRequiredView(source, R.id.nav_share_img, "field 'navShareImg' and method 'onViewClicked'");
    target.navShareImg = Utils.castView(view, R.id.nav_share_img, "field 'navShareImg'", ImageView.class);
    navShareImgView = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // handled, so a rapid double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.houseViewpager = Utils.findRequiredViewAsType(source, R.id.house_viewpager, "field 'houseViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.house_detail_collect_iv, "field 'houseDetailCollectIv' and method 'onViewClicked'");
    target.houseDetailCollectIv = Utils.castView(view, R.id.house_detail_collect_iv, "field 'houseDetailCollectIv'", ImageView.class);
    collectIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.houseDetailLeaseEnd = Utils.findRequiredViewAsType(source, R.id.house_detail_lease_end, "field 'houseDetailLeaseEnd'", TextView.class);
    target.houseDetailLeaseLine = Utils.findRequiredView(source, R.id.house_detail_lease_line, "field 'houseDetailLeaseLine'");
    view = Utils.findRequiredView(source, R.id.house_detail_reserver, "field 'houseDetailReserver' and method 'onViewClicked'");
    target.houseDetailReserver = Utils.castView(view, R.id.house_detail_reserver, "field 'houseDetailReserver'", TextView.class);
    reserverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_detail_lease, "field 'houseDetailLease' and method 'onViewClicked'");
    target.houseDetailLease = Utils.castView(view, R.id.house_detail_lease, "field 'houseDetailLease'", TextView.class);
    leaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_distributed, "field 'houseDistributed' and method 'onViewClicked'");
    target.houseDistributed = Utils.castView(view, R.id.house_distributed, "field 'houseDistributed'", TextView.class);
    distributedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.houseBottomLl = Utils.findRequiredViewAsType(source, R.id.house_bottom_ll, "field 'houseBottomLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.house_rule, "field 'houseRule' and method 'onViewClicked'");
    target.houseRule = Utils.castView(view, R.id.house_rule, "field 'houseRule'", TextView.class);
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.houseVeticalLine = Utils.findRequiredView(source, R.id.house_vetical_line, "field 'houseVeticalLine'");
    target.mRlBtnBackground = Utils.findRequiredViewAsType(source, R.id.rl_btn_background, "field 'mRlBtnBackground'", RelativeLayout.class);
    // This binding is click-only: the activity has no field for the view, so it is reached only
    // through the listener holder.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onViewClicked'");
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_detail_lease_line_tv, "method 'onViewClicked'");
    leaseLineTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_detail_share_iv, "method 'onViewClicked'");
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind may run only once and a second call throws. target is cleared before anything else, so
   * a failure part way through still blocks a repeat.
   */
  @Override
  public void unbind() {
    HouseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseDetailTitle = null;
    target.houseIndicator = null;
    target.navShareImg = null;
    target.houseViewpager = null;
    target.houseDetailCollectIv = null;
    target.houseDetailLeaseEnd = null;
    target.houseDetailLeaseLine = null;
    target.houseDetailReserver = null;
    target.houseDetailLease = null;
    target.houseDistributed = null;
    target.houseBottomLl = null;
    target.houseRule = null;
    target.houseVeticalLine = null;
    target.mRlBtnBackground = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    navShareImgView.setOnClickListener(null);
    navShareImgView = null;
    collectIvView.setOnClickListener(null);
    collectIvView = null;
    reserverView.setOnClickListener(null);
    reserverView = null;
    leaseView.setOnClickListener(null);
    leaseView = null;
    distributedView.setOnClickListener(null);
    distributedView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
    leaseLineTvView.setOnClickListener(null);
    leaseLineTvView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
  }
}
