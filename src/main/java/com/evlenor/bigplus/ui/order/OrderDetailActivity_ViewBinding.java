/*
 * Connects the order detail screen's layout to an OrderDetailActivity using ButterKnife, and
 * disconnects it again. The constructor finds each required view in the source view and stores it
 * in a field of the target. Eleven of these views also get a debounced click listener, and every
 * one of them forwards the click to the same target.onViewClicked method. Those eleven views are
 * also kept in this object's own fields, so unbind can later remove their listeners. unbind must
 * be called at most once after the constructor: it clears all target fields, then detaches the
 * listeners, and a second call throws.
 */
package com.evlenor.bigplus.ui.order;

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
import com.evlenor.bigplus.weiget.HorizontalLineTextView;
import com.evlenor.bigpluslib.widget.CircleImageView;

/**
 * Unbinder ties the bindings' lifetime to whoever calls unbind. The target reference is the only
 * state that marks this object as live.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null as the first step of unbind. A null value is how a
   * repeated unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * These fields keep the views that got click listeners. Each anonymous listener refers to
   * target, so unbind needs these views to detach the listeners and let the activity go.
   */
  private View refundView;
  private View hotelDetailView;
  private View contactView;
  private View cancelView;
  private View deleteView;
  private View confirmView;
  private View buyAgainView;
  private View distView;
  private View buyNowView;
  private View showRefundView;
  private View clickView;

  /**
   * Runs every lookup in a fixed order against source. A missing id, or a view of the wrong class,
   * makes the ButterKnife lookup throw, which stops binding partway through. The message then uses
   * the description string passed in, such as "field 'orderDetailState'".
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // A single temporary variable is reused for each view that needs both a field and a listener,
    // so the view is looked up once and then cast and stored.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. The Class argument decides
    // what type the target field receives.
    target.orderDetailState = Utils.findRequiredViewAsType(source, R.id.order_detail_state, "field 'orderDetailState'", TextView.class);
    target.orderDetailNoRefund = Utils.findRequiredViewAsType(source, R.id.order_detail_no_refund, "field 'orderDetailNoRefund'", TextView.class);
    target.orderDetailNameLl = Utils.findRequiredViewAsType(source, R.id.order_detail_name_ll, "field 'orderDetailNameLl'", LinearLayout.class);
    target.orderDetailGiftNameLl = Utils.findRequiredViewAsType(source, R.id.order_detail_gift_name_ll, "field 'orderDetailGiftNameLl'", LinearLayout.class);
    // Bound as a plain View with no cast, so any kind of view in the layout under this id
    // satisfies the binding.
    target.orderDetailNameLine = Utils.findRequiredView(source, R.id.order_detail_name_line, "field 'orderDetailNameLine'");
    target.orderDetailGiftName = Utils.findRequiredViewAsType(source, R.id.order_detail_gift_name, "field 'orderDetailGiftName'", TextView.class);
    target.orderDetailName = Utils.findRequiredViewAsType(source, R.id.order_detail_name, "field 'orderDetailName'", TextView.class);
    target.orderDetailBuild = Utils.findRequiredViewAsType(source, R.id.order_detail_build, "field 'orderDetailBuild'", TextView.class);
    target.orderDetailAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_address, "field 'orderDetailAddress'", TextView.class);
    // CircleImageView comes from the companion library module. If the layout puts a different
    // class under this id, the typed lookup fails.
    target.orderDetailShopCiv = Utils.findRequiredViewAsType(source, R.id.order_detail_shop_civ, "field 'orderDetailShopCiv'", CircleImageView.class);
    target.orderDetailShopName = Utils.findRequiredViewAsType(source, R.id.order_detail_shop_name, "field 'orderDetailShopName'", TextView.class);
    target.orderDetailGoodsImg = Utils.findRequiredViewAsType(source, R.id.order_detail_goods_img, "field 'orderDetailGoodsImg'", ImageView.class);
    target.orderDetailGoodsName = Utils.findRequiredViewAsType(source, R.id.order_detail_goods_name, "field 'orderDetailGoodsName'", TextView.class);
    target.orderDetailGoodsAttrs = Utils.findRequiredViewAsType(source, R.id.order_detail_goods_attrs, "field 'orderDetailGoodsAttrs'", TextView.class);
    target.orderDetailSaleAmount = Utils.findRequiredViewAsType(source, R.id.order_detail_sale_amount, "field 'orderDetailSaleAmount'", TextView.class);
    // HorizontalLineTextView is an app widget, so the layout must declare this exact class, or a
    // subclass of it, under this id.
    target.orderDetailGoodsAmount = Utils.findRequiredViewAsType(source, R.id.order_detail_goods_amount, "field 'orderDetailGoodsAmount'", HorizontalLineTextView.class);
    target.orderDetailGoodsCount = Utils.findRequiredViewAsType(source, R.id.order_detail_goods_count, "field 'orderDetailGoodsCount'", TextView.class);
    // This description names both the field and the handler because the same view serves both. The
    // lookup is untyped here, and the cast is done separately on the next line.
    view = Utils.findRequiredView(source, R.id.order_detail_refund, "field 'orderDetailRefund' and method 'onViewClicked'");
    // castView checks the view that was already found against TextView and reports a failure using
    // the field description. The same View object is then also kept in refundView.
    target.orderDetailRefund = Utils.castView(view, R.id.order_detail_refund, "field 'orderDetailRefund'", TextView.class);
    // Keeping the View itself, not just the typed target field, lets unbind detach the listener
    // after it has already set orderDetailRefund to null.
    refundView = view;
    // DebouncingOnClickListener screens rapid repeated clicks before it calls doClick. Every
    // clickable view in this class uses it, so the same screening applies to all of them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on unchanged. That is how the single onViewClicked handler
        // can tell the eleven clickable views apart.
        target.onViewClicked(p0);
      }
    });
    target.orderDetailHotelLl = Utils.findRequiredViewAsType(source, R.id.order_detail_hotel_ll, "field 'orderDetailHotelLl'", LinearLayout.class);
    target.orderDetailHotelTime = Utils.findRequiredViewAsType(source, R.id.order_detail_hotel_time, "field 'orderDetailHotelTime'", TextView.class);
    target.orderDetailHotelLong = Utils.findRequiredViewAsType(source, R.id.order_detail_hotel_long, "field 'orderDetailHotelLong'", TextView.class);
    // The clickable hotel detail row is a LinearLayout, not a TextView, yet it is wired to the
    // same onViewClicked handler as the buttons.
    view = Utils.findRequiredView(source, R.id.order_hotel_detail_ll, "field 'orderHotelDetailLl' and method 'onViewClicked'");
    target.orderHotelDetailLl = Utils.castView(view, R.id.order_hotel_detail_ll, "field 'orderHotelDetailLl'", LinearLayout.class);
    hotelDetailView = view;
    // Handled the same way as the refund view: the listener forwards to onViewClicked, and unbind
    // undoes it through hotelDetailView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderDetailOrderLl = Utils.findRequiredViewAsType(source, R.id.order_detail_order_ll, "field 'orderDetailOrderLl'", LinearLayout.class);
    target.orderDetailOrderNo = Utils.findRequiredViewAsType(source, R.id.order_detail_order_no, "field 'orderDetailOrderNo'", TextView.class);
    target.orderDetailOrderTime = Utils.findRequiredViewAsType(source, R.id.order_detail_order_time, "field 'orderDetailOrderTime'", TextView.class);
    target.orderDetailTotalAmount = Utils.findRequiredViewAsType(source, R.id.order_detail_total_amount, "field 'orderDetailTotalAmount'", TextView.class);
    target.orderDetailSalesAmountLl = Utils.findRequiredViewAsType(source, R.id.order_detail_sales_amount_ll, "field 'orderDetailSalesAmountLl'", LinearLayout.class);
    target.orderDetailSalesAmount = Utils.findRequiredViewAsType(source, R.id.order_detail_sales_amount, "field 'orderDetailSalesAmount'", TextView.class);
    target.orderDetailRealAmountType = Utils.findRequiredViewAsType(source, R.id.order_detail_real_amount_type, "field 'orderDetailRealAmountType'", TextView.class);
    target.orderDetailRealAmount = Utils.findRequiredViewAsType(source, R.id.order_detail_real_amount, "field 'orderDetailRealAmount'", TextView.class);
    target.orderDetailPayNo = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_no, "field 'orderDetailPayNo'", TextView.class);
    target.orderDetailPayTime = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_time, "field 'orderDetailPayTime'", TextView.class);
    target.orderDetailPayHint = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_hint, "field 'orderDetailPayHint'", TextView.class);
    target.orderDetailPayLl = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_ll, "field 'orderDetailPayLl'", LinearLayout.class);
    // The contact, cancel, delete, confirm, buy-again, distribution, buy-now and show-refund views
    // that follow all use the same four steps: find, cast to TextView, keep in a field of this
    // class, attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.order_detail_contact, "field 'orderDetailContact' and method 'onViewClicked'");
    target.orderDetailContact = Utils.castView(view, R.id.order_detail_contact, "field 'orderDetailContact'", TextView.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel view is kept in cancelView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.order_detail_cancel, "field 'orderDetailCancel' and method 'onViewClicked'");
    target.orderDetailCancel = Utils.castView(view, R.id.order_detail_cancel, "field 'orderDetailCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete view is kept in deleteView, again only for unbind.
    view = Utils.findRequiredView(source, R.id.order_detail_delete, "field 'orderDetailDelete' and method 'onViewClicked'");
    target.orderDetailDelete = Utils.castView(view, R.id.order_detail_delete, "field 'orderDetailDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm view is kept in confirmView for the same reason.
    view = Utils.findRequiredView(source, R.id.order_detail_confirm, "field 'orderDetailConfirm' and method 'onViewClicked'");
    target.orderDetailConfirm = Utils.castView(view, R.id.order_detail_confirm, "field 'orderDetailConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the other action views, buy-again shares onViewClicked, so the handler has to switch on
    // the view's id.
    view = Utils.findRequiredView(source, R.id.order_detail_buy_again, "field 'orderDetailBuyAgain' and method 'onViewClicked'");
    target.orderDetailBuyAgain = Utils.castView(view, R.id.order_detail_buy_again, "field 'orderDetailBuyAgain'", TextView.class);
    buyAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This distribution view is clickable. It is a different view from the non-clickable
    // distribution rows bound further down.
    view = Utils.findRequiredView(source, R.id.order_detail_dist, "field 'orderDetailDist' and method 'onViewClicked'");
    target.orderDetailDist = Utils.castView(view, R.id.order_detail_dist, "field 'orderDetailDist'", TextView.class);
    distView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The buy-now view is kept in buyNowView so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.order_detail_buy_now, "field 'orderDetailBuyNow' and method 'onViewClicked'");
    target.orderDetailBuyNow = Utils.castView(view, R.id.order_detail_buy_now, "field 'orderDetailBuyNow'", TextView.class);
    buyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The show-refund view is the last of the TextView action views. Each one is paired with a
    // line in unbind that detaches its listener.
    view = Utils.findRequiredView(source, R.id.order_detail_show_refund, "field 'orderDetailShowRefund' and method 'onViewClicked'");
    target.orderDetailShowRefund = Utils.castView(view, R.id.order_detail_show_refund, "field 'orderDetailShowRefund'", TextView.class);
    showRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The approval and hotel distribution views from here on only fill fields. None of them gets a
    // listener, so unbind only sets their fields to null.
    target.approveDetailLl = Utils.findRequiredViewAsType(source, R.id.approve_detail_ll, "field 'approveDetailLl'", LinearLayout.class);
    target.approveDetail = Utils.findRequiredViewAsType(source, R.id.approve_detail, "field 'approveDetail'", TextView.class);
    target.orderHotelDistLl = Utils.findRequiredViewAsType(source, R.id.order_hotel_dist_ll, "field 'orderHotelDistLl'", LinearLayout.class);
    target.orderHotelOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_hotel_order_number, "field 'orderHotelOrderNumber'", TextView.class);
    target.orderHotelDistNo = Utils.findRequiredViewAsType(source, R.id.order_hotel_dist_no, "field 'orderHotelDistNo'", TextView.class);
    target.orderHotelOrderTime = Utils.findRequiredViewAsType(source, R.id.order_hotel_order_time, "field 'orderHotelOrderTime'", TextView.class);
    target.orderDetailDistLl = Utils.findRequiredViewAsType(source, R.id.order_detail_dist_ll, "field 'orderDetailDistLl'", LinearLayout.class);
    target.orderDetailDistNo = Utils.findRequiredViewAsType(source, R.id.order_detail_dist_no, "field 'orderDetailDistNo'", TextView.class);
    target.orderDetailDistNo2 = Utils.findRequiredViewAsType(source, R.id.order_detail_dist_no_2, "field 'orderDetailDistNo2'", TextView.class);
    // These rows are bound as RelativeLayout. Changing their root tag in the layout to another
    // class would make binding throw.
    target.orderDetailDistNoRl = Utils.findRequiredViewAsType(source, R.id.order_detail_dist_no_rl, "field 'orderDetailDistNoRl'", RelativeLayout.class);
    target.orderDetailDistNoRl2 = Utils.findRequiredViewAsType(source, R.id.order_detail_dist_no_rl_2, "field 'orderDetailDistNoRl2'", RelativeLayout.class);
    target.orderDetailDistTimeRl = Utils.findRequiredViewAsType(source, R.id.order_detail_dist_time_rl, "field 'orderDetailDistTimeRl'", RelativeLayout.class);
    target.orderDetailDistTime = Utils.findRequiredViewAsType(source, R.id.order_detail_dist_time, "field 'orderDetailDistTime'", TextView.class);
    target.orderDetailDistNumRl = Utils.findRequiredViewAsType(source, R.id.order_detail_dist_num_rl, "field 'orderDetailDistNumRl'", RelativeLayout.class);
    target.orderDetailDistNum = Utils.findRequiredViewAsType(source, R.id.order_detail_dist_num, "field 'orderDetailDistNum'", TextView.class);
    target.orderDetailDistsLl = Utils.findRequiredViewAsType(source, R.id.order_detail_dists_ll, "field 'orderDetailDistsLl'", LinearLayout.class);
    target.orderDetailDistTotal = Utils.findRequiredViewAsType(source, R.id.order_detail_dist_total, "field 'orderDetailDistTotal'", TextView.class);
    // The two RecyclerView fields from here on receive the views themselves. Their adapters and
    // layout managers are not set here.
    target.orderDetailDistRecycleview = Utils.findRequiredViewAsType(source, R.id.order_detail_dist_recycleview, "field 'orderDetailDistRecycleview'", RecyclerView.class);
    target.orderDetailDistSwitch = Utils.findRequiredViewAsType(source, R.id.order_detail_dist_switch, "field 'orderDetailDistSwitch'", TextView.class);
    target.orderDetailCouponDeductionLl = Utils.findRequiredViewAsType(source, R.id.order_detail_coupon_deduction_ll, "field 'orderDetailCouponDeductionLl'", LinearLayout.class);
    target.orderDetailCouponDeduction = Utils.findRequiredViewAsType(source, R.id.order_detail_coupon_deduction, "field 'orderDetailCouponDeduction'", TextView.class);
    target.orderDetailCardLl = Utils.findRequiredViewAsType(source, R.id.order_detail_card_ll, "field 'orderDetailCardLl'", LinearLayout.class);
    target.orderDetailCardRcv = Utils.findRequiredViewAsType(source, R.id.order_detail_card_rcv, "field 'orderDetailCardRcv'", RecyclerView.class);
    target.orderDetailCardSwitch = Utils.findRequiredViewAsType(source, R.id.order_detail_card_switch, "field 'orderDetailCardSwitch'", TextView.class);
    // The field name does not follow the id here. The id is view_line2, so a rename has to change
    // the R.id reference, not just the description.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line2, "field 'mViewLine'");
    target.mRlWay = Utils.findRequiredViewAsType(source, R.id.rl_way, "field 'mRlWay'", RelativeLayout.class);
    target.mTvWayTitle = Utils.findRequiredViewAsType(source, R.id.tv_way_title, "field 'mTvWayTitle'", TextView.class);
    target.mTvWayValue = Utils.findRequiredViewAsType(source, R.id.tv_way_value, "field 'mTvWayValue'", TextView.class);
    target.mRlNo = Utils.findRequiredViewAsType(source, R.id.rl_no, "field 'mRlNo'", RelativeLayout.class);
    target.mTvNoTitle = Utils.findRequiredViewAsType(source, R.id.tv_no_title, "field 'mTvNoTitle'", TextView.class);
    target.mTvNoValue = Utils.findRequiredViewAsType(source, R.id.tv_no_value, "field 'mTvNoValue'", TextView.class);
    // This view is bound only for its click. The target has no field for it, so the description
    // names only the method, and clickView is the only reference kept.
    view = Utils.findRequiredView(source, R.id.order_detail_goods_rl, "method 'onViewClicked'");
    // Stored so unbind can detach this listener. Without it, the view could not be reached after
    // binding.
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the bindings in three steps: mark the binding as released, set every target field to
   * null, then detach the eleven listeners.
   */
  @Override
  public void unbind() {
    // A local copy is used so the fields can still be cleared after this.target has been set to
    // null.
    OrderDetailActivity target = this.target;
    // A second call finds target already null and throws, so calling unbind twice is an error
    // rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a repeated call is still
    // rejected.
    this.target = null;

    // Every field set in the constructor is set back to null here, including the ones that also
    // have listeners. This drops the activity's references to the layout's views.
    target.orderDetailState = null;
    target.orderDetailNoRefund = null;
    target.orderDetailNameLl = null;
    target.orderDetailGiftNameLl = null;
    target.orderDetailNameLine = null;
    target.orderDetailGiftName = null;
    target.orderDetailName = null;
    target.orderDetailBuild = null;
    target.orderDetailAddress = null;
    target.orderDetailShopCiv = null;
    target.orderDetailShopName = null;
    target.orderDetailGoodsImg = null;
    target.orderDetailGoodsName = null;
    target.orderDetailGoodsAttrs = null;
    target.orderDetailSaleAmount = null;
    target.orderDetailGoodsAmount = null;
    target.orderDetailGoodsCount = null;
    target.orderDetailRefund = null;
    target.orderDetailHotelLl = null;
    target.orderDetailHotelTime = null;
    target.orderDetailHotelLong = null;
    target.orderHotelDetailLl = null;
    target.orderDetailOrderLl = null;
    target.orderDetailOrderNo = null;
    target.orderDetailOrderTime = null;
    target.orderDetailTotalAmount = null;
    target.orderDetailSalesAmountLl = null;
    target.orderDetailSalesAmount = null;
    target.orderDetailRealAmountType = null;
    target.orderDetailRealAmount = null;
    target.orderDetailPayNo = null;
    target.orderDetailPayTime = null;
    target.orderDetailPayHint = null;
    target.orderDetailPayLl = null;
    target.orderDetailContact = null;
    target.orderDetailCancel = null;
    target.orderDetailDelete = null;
    target.orderDetailConfirm = null;
    target.orderDetailBuyAgain = null;
    target.orderDetailDist = null;
    target.orderDetailBuyNow = null;
    target.orderDetailShowRefund = null;
    target.approveDetailLl = null;
    target.approveDetail = null;
    target.orderHotelDistLl = null;
    target.orderHotelOrderNumber = null;
    target.orderHotelDistNo = null;
    target.orderHotelOrderTime = null;
    target.orderDetailDistLl = null;
    target.orderDetailDistNo = null;
    target.orderDetailDistNo2 = null;
    target.orderDetailDistNoRl = null;
    target.orderDetailDistNoRl2 = null;
    target.orderDetailDistTimeRl = null;
    target.orderDetailDistTime = null;
    target.orderDetailDistNumRl = null;
    target.orderDetailDistNum = null;
    target.orderDetailDistsLl = null;
    target.orderDetailDistTotal = null;
    target.orderDetailDistRecycleview = null;
    target.orderDetailDistSwitch = null;
    target.orderDetailCouponDeductionLl = null;
    target.orderDetailCouponDeduction = null;
    target.orderDetailCardLl = null;
    target.orderDetailCardRcv = null;
    target.orderDetailCardSwitch = null;
    target.mViewLine = null;
    target.mRlWay = null;
    target.mTvWayTitle = null;
    target.mTvWayValue = null;
    target.mRlNo = null;
    target.mTvNoTitle = null;
    target.mTvNoValue = null;

    // Each listener is detached through this class's own field because the matching target field
    // has already been set to null above. Each field is then set to null too.
    refundView.setOnClickListener(null);
    refundView = null;
    hotelDetailView.setOnClickListener(null);
    hotelDetailView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    buyAgainView.setOnClickListener(null);
    buyAgainView = null;
    distView.setOnClickListener(null);
    distView = null;
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    showRefundView.setOnClickListener(null);
    showRefundView = null;
    // The goods row has no target field, so this is the only place its listener is removed.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
