package com.evlenor.bigplus.view.mine;

import com.evlenor.bigplus.entity.mine.OrderDetailEntity;
import com.evlenor.bigplus.base.mvp.CommonView;

/**
 * Confirm, cancel and delete share one message-only failure callback; loading the detail has its own.
 */
public interface OrderDetailView extends CommonView {
    void showOrderDetail(OrderDetailEntity entity);

    void onOperationSuccess(String path);

    void onOperationFail(String msg);

    void onLoadFail(String msg);
}
