/*
 * Handles every action button on one list row, choosing by the clicked view's id. It shares the
 * adapter's single CommonDialog, creating it on first click, and for three buttons it shows a
 * two-button dialog whose confirm handler posts a numbered action event back through the adapter.
 * Detail and refund buttons open screens directly, the complaint button builds and posts a fuller
 * OrderActionEvent, and the service button offers to dial the row's phone number.
 */
package com.evlenor.bigplus.ui.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.ui.activity.gift.GiftDetailActivity;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class OrderItemClickListener implements View.OnClickListener {
    /**
     * Adapter that supplies the context, the shared dialog and the event-posting methods.
     */
    final OrderListAdapter adapter;
    final OrderEntity item;
    /**
     * Position captured when the row was bound; it is carried into posted action events.
     */
    final int position;

    OrderItemClickListener(OrderListAdapter adapter, OrderEntity item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The dialog is created once and kept on the adapter, so every row's listener reuses that
        // one instance.
        if (adapter.dialog == null) {
            adapter.dialog = CommonDialog.create(adapter.context);
        }
        // Each case matches a button id that OrderListAdapter.convert attaches this listener to;
        // any other id only reaches the tracking call at the end.
        switch (view.getId()) {
            case R.id.order_cancel_apply_invoice:
                // Confirming this dialog posts action 13 through RemindDialogListener.
                adapter.dialog.showWithoutSubTitle(adapter.context.getResources().getString(R.string.order_action_remind_tint),
                        "", adapter.context.getResources().getString(R.string.commodity_cancel),
                        adapter.context.getResources().getString(R.string.commodity_confirm), false,
                        new RemindDialogListener(this));
                break;
            case R.id.order_cancel:
                // Confirming this dialog posts action 11 through CancelDialogListener.
                adapter.dialog.showWithoutSubTitle(adapter.context.getResources().getString(R.string.order_action_delete_tint),
                        "", adapter.context.getResources().getString(R.string.commodity_cancel),
                        adapter.context.getResources().getString(R.string.commodity_confirm), false,
                        new CancelDialogListener(this));
                break;
            case R.id.order_detail:
                // Confirming this receive prompt posts action 12 through ConfirmDialogListener.
                adapter.dialog.showWithoutSubTitle(adapter.context.getResources().getString(R.string.order_action_goods_receive_tint),
                        "", adapter.context.getResources().getString(R.string.commodity_cancel),
                        adapter.context.getResources().getString(R.string.commodity_confirm), false,
                        new ConfirmDialogListener(this));
                break;
            case R.id.order_goods_detail:
                Context context = adapter.context;
                // Opens the gift detail screen at once, with no dialog.
                GiftDetailActivity.start(context, item.orderId, item.saleId, item.skuId, item.shopId, item.giftType);

                break;
            case R.id.order_apply_invoice:
                ApplyDistributionActivity.start(adapter.context, item.orderId);
                break;
            case R.id.order_customer_service:  // 客服电话
                String customerPhone = item.servicePhone;
                // With no number there is nothing to dial, so the click is tracked here and the
                // method returns, because the return skips the tracking call at the end.
                if (TextUtils.isEmpty(customerPhone)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The number itself is the dialog title and the confirm button reads action_call;
                // confirming opens the dialer.
                adapter.dialog.showWithoutSubTitle(customerPhone,
                        "", adapter.context.getResources().getString(R.string.commodity_cancel),
                        adapter.context.getResources().getString(R.string.action_call), false, new CallPhoneDialogListener(this,customerPhone));
                break;
            case R.id.order_complaint:
                // Action 14 needs more fields than postAction sets, so the event is filled here
                // and posted as is; its position keeps the field's default.
                OrderActionEvent complaintEvent = new OrderActionEvent();
                complaintEvent.action = 14;
                complaintEvent.orderStatus = item.orderStatus;
                complaintEvent.orderType = item.orderType;
                complaintEvent.orderId = item.orderId;
                // Plain concatenation with no separator: cardNo "A1" and servicePhone "400" give
                // "A1400".
                complaintEvent.serviceInfo = item.cardNo + item.servicePhone;
                complaintEvent.giftCode = item.giftCode;
                String giftRecord = item.giftRecord;
                complaintEvent.giftRecord = giftRecord;
                String giftCompany = item.giftCompany;
                complaintEvent.giftCompany = giftCompany;
                complaintEvent.projectId = item.projectId;
                complaintEvent.projectName = item.projectName;
                // 首个商品有名称时才附带商品和入住信息
                if (item.items != null && item.items.size() != 0
                        && !TextUtils.isEmpty(item.items.get(0).saleName)) {
                    // When items is null or empty, or the first item's name is empty, these four
                    // fields keep their defaults.
                    complaintEvent.goodsName = item.goodsName;
                    complaintEvent.checkInDate = item.checkInDate;
                    complaintEvent.checkOutDate = item.checkOutDate;
                    complaintEvent.nights = item.nights;
                }
                complaintEvent.cityCompany = item.cityCompany;
                adapter.postParams(complaintEvent);
                break;
            case R.id.order_rs:
                // Opens the refund detail screen for this row's refundId, with no dialog.
                RefundDetailActivity.start(adapter.context, item.refundId);
                break;
            default:
                break;
        }
        // Every case except the empty-number return ends here, so each handled click is tracked
        // exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
