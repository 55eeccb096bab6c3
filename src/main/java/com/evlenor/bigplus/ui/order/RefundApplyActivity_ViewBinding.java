/*
 * Wires RefundApplyActivity to its layout with ButterKnife. The constructor looks up each bound
 * view by id in the source view and assigns it to the matching activity field, and it attaches
 * click listeners to the reason row and the submit button, both forwarding to onViewClicked. The
 * two clickable views are kept so that unbind can detach their listeners. unbind nulls every field
 * and listener reference, and a second call throws IllegalStateException.
 */
package com.evlenor.bigplus.ui.order;

import android.view.View;
import android.widget.EditText;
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

public class RefundApplyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value here marks the bindings as already released.
   */
  private RefundApplyActivity target;

  /**
   * Kept so unbind can remove the click listener from the reason row.
   */
  private View reasonClickListenerView;
  /**
   * Kept so unbind can remove the click listener from the submit button.
   */
  private View submitClickListenerView;

  public RefundApplyActivity_ViewBinding(final RefundApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is of another
    // type; the string names the field in that error message.
    target.orderDetailShopCiv = Utils.findRequiredViewAsType(source, R.id.order_detail_shop_civ, "field 'orderDetailShopCiv'", CircleImageView.class);
    target.orderDetailShopName = Utils.findRequiredViewAsType(source, R.id.order_detail_shop_name, "field 'orderDetailShopName'", TextView.class);
    target.orderDetailGoodsImg = Utils.findRequiredViewAsType(source, R.id.order_detail_goods_img, "field 'orderDetailGoodsImg'", ImageView.class);
    target.orderDetailGoodsName = Utils.findRequiredViewAsType(source, R.id.order_detail_goods_name, "field 'orderDetailGoodsName'", TextView.class);
    target.orderDetailGoodsAttrs = Utils.findRequiredViewAsType(source, R.id.order_detail_goods_attrs, "field 'orderDetailGoodsAttrs'", TextView.class);
    target.orderDetailSaleAmount = Utils.findRequiredViewAsType(source, R.id.order_detail_sale_amount, "field 'orderDetailSaleAmount'", TextView.class);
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
    target.refundRemark = Utils.findRequiredViewAsType(source, R.id.refund_remark, "field 'refundRemark'", EditText.class);
    target.refundRemarkNum = Utils.findRequiredViewAsType(source, R.id.refund_remark_num, "field 'refundRemarkNum'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // The reason row is looked up as a plain View because only its click is bound; the string
    // names the target method for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.refund_reason_layout, "method 'onViewClicked'");
    reasonClickListenerView = view;
    // DebouncingOnClickListener helps keep a rapid double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitClickListenerView = view;
    // Submit shares the same handler; onViewClicked tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target and clears the field before nulling the views, so a second unbind hits the
    // null check and throws.
    RefundApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.refundRemark = null;
    target.refundRemarkNum = null;
    target.mRecyclerview = null;

    // Removes both listeners so the views no longer reference the activity through the anonymous
    // classes, then drops the view references.
    reasonClickListenerView.setOnClickListener(null);
    reasonClickListenerView = null;
    submitClickListenerView.setOnClickListener(null);
    submitClickListenerView = null;
  }
}
