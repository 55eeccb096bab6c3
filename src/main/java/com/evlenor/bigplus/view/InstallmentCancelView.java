/*
 * Installment detail, refund and cancel steps each report failures on their own code-and-message
 * callback; cancellation has both a bare success signal and a CancleInstallmentEntity result.
 */
package com.evlenor.bigplus.view;

import com.evlenor.bigplus.entity.service.CancleInstallmentEntity;
import com.evlenor.bigplus.entity.service.InstallmentDetailsEntity;

public interface InstallmentCancelView {
    void onDetailFail(String code, String msg);

    void onRefundFail(String code, String msg);


    void onCancelFail(String code, String msg);


    void showInstallmentDetail(InstallmentDetailsEntity entity);

    void onCancelSuccess();


    void showCancelResult(CancleInstallmentEntity entity);
}
