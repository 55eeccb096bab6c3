/*
 * Confirm handler for the dialog opened from the order_cancel_apply_invoice button; confirming
 * posts action 13 with the row's order id, status and position through the adapter, and cancel is
 * a no-op.
 */
package com.evlenor.bigplus.ui.order;

import com.evlenor.bigpluslib.widget.dialog.CommonDialog;

class RemindDialogListener implements CommonDialog.OnConfirmListener {
    final OrderItemClickListener clickListener;

    RemindDialogListener(OrderItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm() {
        clickListener.adapter.postAction(13, clickListener.item.orderId,
                clickListener.item.orderStatus, clickListener.position);
    }

    @Override
    public void cancel() {

    }
}
