/*
 * Confirm listener for the cancel-invite dialog. Confirming calls cancelInvite on the adapter with
 * the entity held by the listener that opened the dialog; cancelling does nothing.
 */
package com.evlenor.bigplus.mine.adapter;

import com.evlenor.bigpluslib.widget.dialog.CommonDialog;

class DialogCallback implements CommonDialog.OnConfirmListener {
    final CancelClickListener listener;

    DialogCallback(CancelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        listener.adapter.cancelInvite(listener.entity);
    }

    @Override
    public void cancel() {

    }
}
