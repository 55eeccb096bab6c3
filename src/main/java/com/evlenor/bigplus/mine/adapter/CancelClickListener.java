/*
 * Shows a confirmation dialog when a visitor row's cancel button is tapped. Confirming hands this
 * listener to DialogCallback, which calls the adapter's cancelInvite with the same entity. The
 * dialog is stored on the adapter, so every row shares one instance.
 */
package com.evlenor.bigplus.mine.adapter;

import android.view.View;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.mine.InviteVisitorsEntity;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class CancelClickListener implements View.OnClickListener {
    final InviteVisitorsAdapter adapter;
    final InviteVisitorsEntity entity;

    CancelClickListener(InviteVisitorsAdapter adapter, InviteVisitorsEntity visitorsEntity) {
        this.adapter = adapter;
        this.entity = visitorsEntity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The dialog is built on the first tap only and kept in the adapter's field, so later taps
        // reuse it.
        if (adapter.dialog == null) {
            adapter.dialog = CommonDialog.create(adapter.context);
        }
        adapter.dialog.showWithoutSubTitle(
                adapter.context.getResources().getString(R.string.tips),
                "",
                adapter.context.getResources().getString(R.string.cancel),
                adapter.context.getResources().getString(R.string.confirm),
                false,
                new DialogCallback(this)
        );
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
