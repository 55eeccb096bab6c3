/*
 * Confirm handler for the dialog opened from the order_cancel button; confirming posts action 11
 * with the row's order id, status and position through the adapter, and cancel is a no-op.
 */
package com.evlenor.bigplus.ui.order;

import com.evlenor.bigpluslib.widget.dialog.CommonDialog;

class CancelDialogListener implements CommonDialog.OnConfirmListener {
    final OrderItemClickListener clickListener;

    CancelDialogListener(OrderItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm() {
        clickListener.adapter.postAction(11, clickListener.item.orderId,
                clickListener.item.orderStatus, clickListener.position);
    }

    @Override
    public void cancel() {

    }
}
