/*
 * Handles the contact dialog that opens after a cancel request. Confirming closes that dialog and,
 * when a first loan contact is present, opens a second dialog asking whether to call that number.
 * Its buttons lead to CallPhoneClickListener or DismissDialogListener.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.evlenor.bigplus.entity.service.CancleInstallmentEntity;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;

class ContactCallback implements CommonDialog.OnConfirmListener {

    final InstallmentDetailsActivity activity;
    final CancleInstallmentEntity entity;


    ContactCallback(InstallmentDetailsActivity activity, CancleInstallmentEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onConfirm() {
        activity.contactDialog.dismiss();
        // This check lets CallPhoneClickListener read the contact without its own null test. A
        // null entity or a blank number only closes the dialog.
        if (entity == null || TextUtils.isEmpty(entity.getLoanContact1())) return;

        AlertDialog.Builder alert = new AlertDialog.Builder(activity).setTitle("提示")
                .setMessage("确定拨打电话：" + entity.getLoanContact1() + " 吗？")
                .setPositiveButton("确定", new CallPhoneClickListener(this))
                .setNegativeButton("取消", new DismissDialogListener(this));
        alert.create().show();

    }

    @Override
    public void cancel() {
        activity.contactDialog.dismiss();
    }
}
