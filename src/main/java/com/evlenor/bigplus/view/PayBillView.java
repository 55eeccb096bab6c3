package com.evlenor.bigplus.view;

import com.evlenor.bigplus.entity.service.ConfirmCollectionEntity;
import com.evlenor.bigplus.entity.service.PayBillsEntity;

import java.util.List;

/**
 * 缴费单
 */
public interface PayBillView {
    /**
     * Paging flags here are hasMore and isRefresh; collection confirmation comes separately.
     */
    void showPayBills(List<PayBillsEntity> list, boolean hasMore, boolean isRefresh);

    void onFail(String code, String msg);

    void showConfirmCollection(ConfirmCollectionEntity entity);

    void onPayFail(String code, String msg);
}
