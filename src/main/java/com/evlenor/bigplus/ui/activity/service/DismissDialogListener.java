/*
 * Negative-button handler for the call prompt: closes the dialog without dialing and tracks the
 * click with the analytics helper.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final ContactCallback contactCallback;

    DismissDialogListener(ContactCallback contactCallback) {
        this.contactCallback = contactCallback;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
