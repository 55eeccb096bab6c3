/*
 * Confirm handler for the customer-service dialog: confirming opens the phone dialer prefilled
 * with the stored number, and cancelling does nothing.
 */
package com.evlenor.bigplus.ui.order;

import android.content.Intent;
import android.net.Uri;

import com.evlenor.bigpluslib.widget.dialog.CommonDialog;

class CallPhoneDialogListener implements CommonDialog.OnConfirmListener {
    final OrderItemClickListener clickListener;
    final String phone;

    CallPhoneDialogListener(OrderItemClickListener clickListener, String phone) {
        this.clickListener = clickListener;
        this.phone = phone;
    }

    @Override
    public void onConfirm() {
        // ACTION_DIAL with a "tel:" URI only fills in the dialer, so the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets the adapter's context start the dialer even when that context is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        clickListener.adapter.context.startActivity(intent);
    }

    @Override
    public void cancel() {

    }
}
