/*
 * Binds each OrderEntity to one row of a recycler list and turns row button taps into RxBus
 * events. For every bind, convert first hides all action buttons and resets the primary button
 * text, then shows the subset chosen by the order status code, so a recycled row never keeps an
 * earlier row's buttons. Status and unit codes become display names through the two flex-value
 * lists given to the constructor, and the price and hotel views change when orderType is "4". The
 * dialog field is shared with OrderItemClickListener, which creates it on first tap and whose
 * dialog handlers call postAction back.
 */
package com.evlenor.bigplus.ui.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.others.GiftFlexValuesEntity;
import com.evlenor.bigplus.utils.FlexValueUtils;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;

import java.util.List;

/**
 * 订单列表适配器
 */

public class OrderListAdapter extends BaseRecyclerAdapter<OrderEntity> {

    /**
     * Code-to-name list used to name the unit in the delivery text shown for status "301".
     */
    private List<GiftFlexValuesEntity> giftFlexValues;
    /**
     * Code-to-name list used for the status label at the top of each row.
     */
    private List<GiftFlexValuesEntity> statusFlexValues;
    /**
     * One dialog for all rows; null until the first button tap, when OrderItemClickListener
     * creates it.
     */
    CommonDialog dialog;

    public OrderListAdapter(Context context, List<GiftFlexValuesEntity> giftFlexValues, List<GiftFlexValuesEntity> statusFlexValues) {
        super(context, 1);
        this.giftFlexValues = giftFlexValues;
        this.statusFlexValues = statusFlexValues;
    }

    /**
     * Posts an event carrying only order id, status, action number and the bind-time position on
     * the RxBus singleton; the dialog handlers call it with 11, 12 and 13, and other event fields
     * keep their defaults.
     */
    final void postAction(int action, String orderId, String orderStatus, int position){
        OrderActionEvent orderActionEvent = new OrderActionEvent();
        orderActionEvent.orderId = orderId;
        orderActionEvent.orderStatus = orderStatus;
        orderActionEvent.action = action;
        orderActionEvent.position = position;

        RxBus.getInstance().post(orderActionEvent);
    }

    /**
     * Posts an event the caller has already filled, unchanged; the complaint action 14 uses this
     * because it needs more fields than postAction sets.
     */
    final void postParams(OrderActionEvent event){
        RxBus.getInstance().post(event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_list_view;
    }

    @Override
    public void convert(final ViewHolder holder, final OrderEntity item, final int position) {
        TextView tvCurrentState = holder.getView(R.id.tv_order_current_state);
        TextView tvDeliveryInfo = holder.getView(R.id.tv_delivery_info);
        TextView tvOrderCustomerService = holder.getView(R.id.order_customer_service);
        TextView tvOrderCancel = holder.getView(R.id.order_cancel);
        TextView tvOrderComplaint = holder.getView(R.id.order_complaint);
        TextView tvOrderCancelApplyInvoice = holder.getView(R.id.order_cancel_apply_invoice);
        TextView tvOrderApplyInvoice = holder.getView(R.id.order_apply_invoice);
        TextView tvOrderDetail = holder.getView(R.id.order_detail);
        TextView tvOrderGoodsDetail = holder.getView(R.id.order_goods_detail);
        TextView tvOrderRs = holder.getView(R.id.order_rs);
        TextView tvOperationPrimaryBtn = holder.getView(R.id.btn_operation_primary);

        // Reset on every bind; most status branches below switch it to gift_receive, and only
        // "201", "101" and unmatched statuses keep this text.
        tvOperationPrimaryBtn.setText(R.string.eliminate_operation);
        // Rows are recycled, so everything starts hidden; without this a row could keep buttons
        // shown for a previous item.
        tvDeliveryInfo.setVisibility(View.GONE);
        tvOrderCustomerService.setVisibility(View.GONE);
        tvOrderCancel.setVisibility(View.GONE);
        tvOrderComplaint.setVisibility(View.GONE);
        tvOrderCancelApplyInvoice.setVisibility(View.GONE);
        tvOrderApplyInvoice.setVisibility(View.GONE);
        tvOrderDetail.setVisibility(View.GONE);
        tvOrderGoodsDetail.setVisibility(View.GONE);
        tvOrderRs.setVisibility(View.GONE);

        // 给TextView设置点击事件
        OrderItemClickListener listener = new OrderItemClickListener(this, item, position);
        // The listener made for this bind holds the current item and position and replaces
        // whatever listener an earlier bind left on these views.
        tvOrderCustomerService.setOnClickListener(listener);
        tvOrderCancel.setOnClickListener(listener);
        tvOrderComplaint.setOnClickListener(listener);
        tvOrderCancelApplyInvoice.setOnClickListener(listener);
        tvOrderApplyInvoice.setOnClickListener(listener);
        tvOrderGoodsDetail.setOnClickListener(listener);
        tvOrderDetail.setOnClickListener(listener);
        tvOrderRs.setOnClickListener(listener);

        // 通过判断状态来决定按钮显示的值
        String orderStatus = item.orderStatus;
        // The label comes from the status list, while the branches below compare the raw code
        // string.
        tvCurrentState.setText(FlexValueUtils.giftCodeToName(orderStatus, statusFlexValues));
        // Exactly one branch runs; a null or unlisted status matches none, leaving every action
        // button hidden and the default primary text.
        if (TextUtils.equals(orderStatus, "201")) {
            tvOrderComplaint.setVisibility(View.VISIBLE);
            tvOrderCancel.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(orderStatus, "303")) {
            tvOperationPrimaryBtn.setText(R.string.gift_receive);
            tvOrderCustomerService.setVisibility(View.VISIBLE);
            // "303" differs from "302" only by also showing the cancel-apply-invoice button, whose
            // confirm posts action 13.
            tvOrderCancelApplyInvoice.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(orderStatus, "302")) {
            tvOperationPrimaryBtn.setText(R.string.gift_receive);
            tvOrderCustomerService.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(orderStatus, "304") ||
                TextUtils.equals(orderStatus, "305")) {
            tvOperationPrimaryBtn.setText(R.string.gift_receive);
            tvOrderCustomerService.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(orderStatus, "301")) {
            tvOperationPrimaryBtn.setText(R.string.gift_receive);
            // The unit code is turned into a name through the unit list and appended after the
            // pending count.
            String giftType = FlexValueUtils.giftCodeToName(item.unitCode, giftFlexValues);
            // deliveredCount 2, pendingCount 3 and unit name U give "已配送2次,待配送3U".
            tvDeliveryInfo.setText("已配送" + item.deliveredCount + "次,待配送" + item.pendingCount + giftType);
            tvDeliveryInfo.setVisibility(View.VISIBLE);
            tvOrderCustomerService.setVisibility(View.VISIBLE);
            tvOrderApplyInvoice.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(orderStatus, "401")) {
            tvOperationPrimaryBtn.setText(R.string.gift_receive);
            tvOrderDetail.setVisibility(View.VISIBLE);
            tvOrderCustomerService.setVisibility(View.VISIBLE);
            // For orderType "5" the goods-detail button stays hidden even in this status.
            tvOrderGoodsDetail.setVisibility("5".equals(item.orderType) ? View.GONE : View.VISIBLE);
        } else if (TextUtils.equals(orderStatus, "402") ||
                TextUtils.equals(orderStatus, "403")) {
            tvOperationPrimaryBtn.setText(R.string.gift_receive);
            tvOrderCustomerService.setVisibility(View.VISIBLE);
            // "402" and "403" show the refund button, which opens the refund detail screen for
            // this row's refundId.
            tvOrderRs.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(orderStatus, "101")) {
            // "101" keeps the default primary text and shows no customer-service button.
            tvOrderDetail.setVisibility(View.VISIBLE);
            tvOrderGoodsDetail.setVisibility("5".equals(item.orderType) ? View.GONE : View.VISIBLE);
        } else if (TextUtils.equals(orderStatus, "404")) {
            tvOperationPrimaryBtn.setText(R.string.gift_receive);
            // "404" matches "401" except that the goods-detail button stays hidden.
            tvOrderDetail.setVisibility(View.VISIBLE);
            tvOrderCustomerService.setVisibility(View.VISIBLE);
        }

        TextView saleName = holder.getView(R.id.order_detail_sale_name);
        TextView giftSaleShopName = holder.getView(R.id.order_detail_sale_shop_name);
        TextView giftBuyCount = holder.getView(R.id.order_detail_salePrice);
        TextView giftPriceCount = holder.getView(R.id.order_detail_priceCount);
        TextView giftOrderTime = holder.getView(R.id.order_detail_order_time);
        TextView giftNightCount = holder.getView(R.id.order_detail_night_count);
        TextView giftHotelCount = holder.getView(R.id.order_detail_night_count2);
        TextView giftArrivalTime = holder.getView(R.id.order_detail_night_arrival_time);
        TextView giftHotelAddress = holder.getView(R.id.order_detail_night_address);
        ImageView shopLogo = holder.getView(R.id.order_list_shop_icon);
        ImageView giftThumbnail = holder.getView(R.id.order_goods_image);

        // The body texts below are set on every bind, whatever the status.
        saleName.setText(item.saleName);
        giftSaleShopName.setText(item.shopName);
        giftBuyCount.setText(item.salePrice);
        // For orderType "4" the price gets a "均价" suffix and the total view below becomes
        // INVISIBLE.
        if ("4".equals(item.orderType)) {
            giftBuyCount.setText(item.salePrice + "均价");
        }
        giftPriceCount.setText(item.priceCount);
        // INVISIBLE rather than GONE keeps the view's space, so the layout does not shift for type
        // "4" rows.
        giftPriceCount.setVisibility("4".equals(item.orderType) ? View.INVISIBLE : View.VISIBLE);
        giftOrderTime.setText(item.orderTime);
        giftNightCount.setText(context.getResources().getString(R.string.gift_night_count, item.quantity));
        if ("4".equals(item.orderType)) {
            // For type "4" the nights are appended: a nights value of 3 adds " 3晚" after the
            // formatted quantity text.
            giftHotelCount.setText(context.getResources().getString(R.string.gift_hotel_count, item.quantity) + " " + item.nights + "晚");
        } else {
            giftHotelCount.setText(context.getResources().getString(R.string.gift_hotel_count, item.quantity));
        }
        giftArrivalTime.setText(item.arrivalTime);
        giftHotelAddress.setText(item.address);
        ImageLoader2.loadLogo(context, item.shopLogo, shopLogo);
        final String thumbnailUrl = item.goodsImage;
        if (TextUtils.isEmpty(thumbnailUrl)) {
            // A null or empty image URL shows the bundled default image instead of loading
            // anything.
            giftThumbnail.setImageResource(R.mipmap.default_logo_big);
        } else {
            ImageLoader2.loadImage(context, thumbnailUrl, giftThumbnail);
        }

        //酒店拆分
        LinearLayout hotelLl = holder.getView(R.id.ll_order_detail_hotel);
        TextView hotelTime = holder.getView(R.id.tv_order_detail_hotel_time);
        TextView hotelLong = holder.getView(R.id.tv_order_detail_hotel_long);
        // Hidden first for the same recycling reason, then shown only for orderType "4".
        hotelLl.setVisibility(View.GONE);
        if ("4".equals(item.orderType)) {
            hotelLl.setVisibility(View.VISIBLE);
            // With no check-in date the text is cleared, so a recycled row shows no earlier item's
            // dates.
            if (item.checkInDate != null) {
                hotelTime.setText(DateUtils.format(item.checkInDate, "yyyy/MM/dd") + "至" + DateUtils.format(item.checkOutDate, "yyyy/MM/dd"));
            } else {
                hotelTime.setText("");
            }
            // A nights value of 2 gives "X2晚".
            hotelLong.setText("X" + item.nights + "晚");
        }
    }
}
