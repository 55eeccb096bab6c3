/*
 * Dials the first loan contact of the ContactCallback's entity through PhoneUtils when the user
 * confirms the call prompt, then reports the dialog click to the analytics helper.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.content.DialogInterface;

import com.evlenor.bigplus.utils.PhoneUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class CallPhoneClickListener implements DialogInterface.OnClickListener {
    final ContactCallback contactCallback;

    CallPhoneClickListener(ContactCallback contactCallback) {
        this.contactCallback = contactCallback;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        PhoneUtils.callPhone(contactCallback.activity, contactCallback.entity.getLoanContact1());

        // Tracks the click using the dialog and the index of the pressed button.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
