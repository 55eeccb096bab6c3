/*
 * Wires the refund-detail screen's views into fields of a RefundDetailActivity and releases them
 * again. The constructor finds each view by id under the source view, checks and casts it to the
 * field's type and assigns it; three views also get a debounced click listener that forwards to
 * the activity's onViewClicked. unbind is meant to run once after construction: it clears each
 * field the constructor set, detaches the three listeners and drops the target, and a second call
 * throws.
 */
package com.evlenor.bigplus.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.weiget.HorizontalLineTextView;
import com.evlenor.bigpluslib.widget.CircleImageView;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null afterwards marks the binding as released.
   */
  private RefundDetailActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners without going through the
   * activity's fields.
   */
  private View viewRefundDetailExpress;

  private View viewRefundDetailApply;

  /**
   * The refund_detail_phone view; it is bound only for its click and has no activity field.
   */
  private View viewRefundDetailCopy;

  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field text goes into that error message.
    target.refundDetailState = Utils.findRequiredViewAsType(source, R.id.refundDetail_state, "field 'refundDetailState'", TextView.class);
    target.refundDetailStateBg = Utils.findRequiredViewAsType(source, R.id.refundDetail_state_bg, "field 'refundDetailStateBg'", ImageView.class);
    target.refundStep1 = Utils.findRequiredViewAsType(source, R.id.refundStep1, "field 'refundStep1'", TextView.class);
    target.refundStepTime1 = Utils.findRequiredViewAsType(source, R.id.refundStepTime1, "field 'refundStepTime1'", TextView.class);
    target.refundStep2 = Utils.findRequiredViewAsType(source, R.id.refundStep2, "field 'refundStep2'", TextView.class);
    target.refundStepTime2 = Utils.findRequiredViewAsType(source, R.id.refundStepTime2, "field 'refundStepTime2'", TextView.class);
    target.refundStep3 = Utils.findRequiredViewAsType(source, R.id.refundStep3, "field 'refundStep3'", TextView.class);
    target.refundStepTime3 = Utils.findRequiredViewAsType(source, R.id.refundStepTime3, "field 'refundStepTime3'", TextView.class);
    target.orderDetailShopCiv = Utils.findRequiredViewAsType(source, R.id.order_detail_shop_civ, "field 'orderDetailShopCiv'", CircleImageView.class);
    target.orderDetailShopName = Utils.findRequiredViewAsType(source, R.id.order_detail_shop_name, "field 'orderDetailShopName'", TextView.class);
    target.orderDetailGoodsImg = Utils.findRequiredViewAsType(source, R.id.order_detail_goods_img, "field 'orderDetailGoodsImg'", ImageView.class);
    target.orderDetailGoodsName = Utils.findRequiredViewAsType(source, R.id.order_detail_goods_name, "field 'orderDetailGoodsName'", TextView.class);
    target.orderDetailGoodsAttrs = Utils.findRequiredViewAsType(source, R.id.order_detail_goods_attrs, "field 'orderDetailGoodsAttrs'", TextView.class);
    target.orderDetailSaleAmount = Utils.findRequiredViewAsType(source, R.id.order_detail_sale_amount, "field 'orderDetailSaleAmount'", TextView.class);
    // The layout must use HorizontalLineTextView for this id, or the type check throws.
    target.orderDetailGoodsAmount = Utils.findRequiredViewAsType(source, R.id.order_detail_goods_amount, "field 'orderDetailGoodsAmount'", HorizontalLineTextView.class);
    target.orderDetailGoodsCount = Utils.findRequiredViewAsType(source, R.id.order_detail_goods_count, "field 'orderDetailGoodsCount'", TextView.class);
    target.orderDetailHotelLl = Utils.findRequiredViewAsType(source, R.id.order_detail_hotel_ll, "field 'orderDetailHotelLl'", LinearLayout.class);
    target.orderDetailHotelTime = Utils.findRequiredViewAsType(source, R.id.order_detail_hotel_time, "field 'orderDetailHotelTime'", TextView.class);
    target.orderDetailHotelLong = Utils.findRequiredViewAsType(source, R.id.order_detail_hotel_long, "field 'orderDetailHotelLong'", TextView.class);
    target.refundReason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'refundReason'", TextView.class);
    target.refundName = Utils.findRequiredViewAsType(source, R.id.refund_name, "field 'refundName'", TextView.class);
    target.refundPhone = Utils.findRequiredViewAsType(source, R.id.refund_phone, "field 'refundPhone'", TextView.class);
    target.refundWay = Utils.findRequiredViewAsType(source, R.id.refund_way, "field 'refundWay'", TextView.class);
    target.refundMoney = Utils.findRequiredViewAsType(source, R.id.refund_money, "field 'refundMoney'", TextView.class);
    target.refundAmountLl = Utils.findRequiredViewAsType(source, R.id.refundAmount_ll, "field 'refundAmountLl'", LinearLayout.class);
    target.refundAmount = Utils.findRequiredViewAsType(source, R.id.refund_amount, "field 'refundAmount'", TextView.class);
    target.refundDetailRemarkLl = Utils.findRequiredViewAsType(source, R.id.refund_detail_remark_ll, "field 'refundDetailRemarkLl'", LinearLayout.class);
    target.refundDetailRemarks = Utils.findRequiredViewAsType(source, R.id.refund_detail_remarks, "field 'refundDetailRemarks'", TextView.class);
    // Only the RecyclerView reference is assigned; no adapter or layout manager is set here.
    target.recyclerviewPictures = Utils.findRequiredViewAsType(source, R.id.recyclerview_pictures, "field 'recyclerviewPictures'", RecyclerView.class);
    target.refundDetailOrderNo = Utils.findRequiredViewAsType(source, R.id.refund_detail_order_no, "field 'refundDetailOrderNo'", TextView.class);
    target.refundDetailPayNo = Utils.findRequiredViewAsType(source, R.id.refund_detail_pay_no, "field 'refundDetailPayNo'", TextView.class);
    target.refundDetailRefundNo = Utils.findRequiredViewAsType(source, R.id.refund_detail_refund_no, "field 'refundDetailRefundNo'", TextView.class);
    target.approveDetailLl = Utils.findRequiredViewAsType(source, R.id.approve_detail_ll, "field 'approveDetailLl'", LinearLayout.class);
    target.approveDetail = Utils.findRequiredViewAsType(source, R.id.approve_detail, "field 'approveDetail'", TextView.class);
    // This view is needed both as a field and for a click, so it is found once as a plain View,
    // cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.refund_detail_express, "field 'refundDetailExpress' and method 'onViewClicked'");
    target.refundDetailExpress = Utils.castView(view, R.id.refund_detail_express, "field 'refundDetailExpress'", TextView.class);
    viewRefundDetailExpress = view;
    // DebouncingOnClickListener ignores taps that arrive before its posted re-enable runs, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share onViewClicked, which receives the tapped view and so can
        // branch on its id.
        target.onViewClicked(v);
      }
    });
    // Same pattern as the express view: one lookup serves the field, the listener and the kept
    // reference.
    view = Utils.findRequiredView(source, R.id.refund_detail_apply, "field 'refundDetailApply' and method 'onViewClicked'");
    target.refundDetailApply = Utils.castView(view, R.id.refund_detail_apply, "field 'refundDetailApply'", TextView.class);
    viewRefundDetailApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.expressDetailLl = Utils.findRequiredViewAsType(source, R.id.express_detail_ll, "field 'expressDetailLl'", LinearLayout.class);
    target.expressCompany = Utils.findRequiredViewAsType(source, R.id.express_company, "field 'expressCompany'", TextView.class);
    target.expressNo = Utils.findRequiredViewAsType(source, R.id.express_no, "field 'expressNo'", TextView.class);
    // This view has no field, so it is only found and given a listener, and the error text names
    // just the method.
    view = Utils.findRequiredView(source, R.id.refund_detail_phone, "method 'onViewClicked'");
    viewRefundDetailCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RefundDetailActivity target = this.target;
    // Any unbind after the first fails here, since the target was cleared by that first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    // Each field the constructor assigned is nulled so the activity holds no view references after
    // unbind.
    target.refundDetailState = null;
    target.refundDetailStateBg = null;
    target.refundStep1 = null;
    target.refundStepTime1 = null;
    target.refundStep2 = null;
    target.refundStepTime2 = null;
    target.refundStep3 = null;
    target.refundStepTime3 = null;
    target.orderDetailShopCiv = null;
    target.orderDetailShopName = null;
    target.orderDetailGoodsImg = null;
    target.orderDetailGoodsName = null;
    target.orderDetailGoodsAttrs = null;
    target.orderDetailSaleAmount = null;
    target.orderDetailGoodsAmount = null;
    target.orderDetailGoodsCount = null;
    target.orderDetailHotelLl = null;
    target.orderDetailHotelTime = null;
    target.orderDetailHotelLong = null;
    target.refundReason = null;
    target.refundName = null;
    target.refundPhone = null;
    target.refundWay = null;
    target.refundMoney = null;
    target.refundAmountLl = null;
    target.refundAmount = null;
    target.refundDetailRemarkLl = null;
    target.refundDetailRemarks = null;
    target.recyclerviewPictures = null;
    target.refundDetailOrderNo = null;
    target.refundDetailPayNo = null;
    target.refundDetailRefundNo = null;
    target.approveDetailLl = null;
    target.approveDetail = null;
    target.refundDetailExpress = null;
    target.refundDetailApply = null;
    target.expressDetailLl = null;
    target.expressCompany = null;
    target.expressNo = null;

    // The anonymous listeners hold the activity through the captured target, so detaching them
    // drops those references from the views.
    viewRefundDetailExpress.setOnClickListener(null);
    viewRefundDetailExpress = null;
    viewRefundDetailApply.setOnClickListener(null);
    viewRefundDetailApply = null;
    viewRefundDetailCopy.setOnClickListener(null);
    viewRefundDetailCopy = null;
  }
}
