/*
 * One CheckInEntity on success, or a failure code and message.
 */
package com.evlenor.bigplus.view;

import com.evlenor.bigplus.entity.service.CheckInEntity;

public interface CheckInView {
    void onCheckInFail(String code, String msg);

    void showCheckIn(CheckInEntity entity);
}
