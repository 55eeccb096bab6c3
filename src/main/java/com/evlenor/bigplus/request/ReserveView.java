/*
 * Extends CommonView for a reservation flow. It has callbacks for room info, a save success and a
 * reserve result, plus three separate failure callbacks that each take a code and a message.
 */
package com.evlenor.bigplus.request;

import com.evlenor.bigplus.base.mvp.CommonView;
import com.evlenor.bigplus.entity.house.ReserveEntity;
import com.evlenor.bigplus.entity.house.ReserveHouseRoomEntity;

public interface ReserveView extends CommonView {
    void showReserveHouseError(String code, String message);

    void showRoomInfo(ReserveHouseRoomEntity reserveHouseRoomEntity);

    void showReserveSuccess();

    void showSaveFailure(String code, String message);

    void showReserveResult(ReserveEntity reserveEntity);

    void showReserveFailureMessage(String code, String message);
}
