package com.evlenor.bigplus.view.mine;

import com.evlenor.bigplus.entity.mine.OrderDetailEntity;
import com.evlenor.bigplus.base.mvp.CommonView;

/**
 * Confirm, cancel and delete each have their own message-only failure callback.
 */
public interface OrderDetailView extends CommonView {
    void showOrderDetail(OrderDetailEntity entity);

    void onOperationSuccess(String path);

    void onCancelFail(String msg);

    void onDeleteFail(String msg);
}
