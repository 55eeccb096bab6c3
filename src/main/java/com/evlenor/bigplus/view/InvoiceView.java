/*
 * Invoice callbacks: invoice info, an EvaluationIdEntity, and a paged list of payment records with
 * hasMore and isRefresh flags. General, invoice and submit failures each have their own
 * code-and-message callback.
 */
package com.evlenor.bigplus.view;

import com.evlenor.bigplus.entity.mine.EvaluationIdEntity;
import com.evlenor.bigplus.entity.service.InvoiceInfoEntity;
import com.evlenor.bigplus.entity.service.PaymentRecordEntity;

import java.util.List;

public interface InvoiceView {
    void onFail(String code, String msg);

    void onInvoiceFail(String code, String msg);


    void showEvaluationId(EvaluationIdEntity entity);

    void onSubmitFail(String code, String msg);

    void showInvoiceInfo(InvoiceInfoEntity entity);

    void showPaymentRecords(List<PaymentRecordEntity> list, boolean hasMore, boolean isRefresh);
}
