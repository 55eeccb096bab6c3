/*
 * Receives either a SureOrderIDEntity or an error code with its message.
 */
package com.evlenor.bigplus.view.gift;

import com.evlenor.bigplus.entity.gift.SureOrderIDEntity;

public interface SureOrderView {
    void showOrderId(SureOrderIDEntity sureOrderIDEntity);

    void showOrderError(String code, String msg);
}
