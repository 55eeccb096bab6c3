/*
 * Paged installment list: hasMore and isRefresh accompany each batch; failures carry code and
 * message.
 */
package com.evlenor.bigplus.view;

import com.evlenor.bigplus.entity.service.InstallmentListEntity;

import java.util.List;

public interface InstallmentListView {
    void showInstallments(List<InstallmentListEntity> list, boolean hasMore, boolean isRefresh);

    void onLoadFail(String code, String msg);
}
