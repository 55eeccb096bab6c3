/*
 * Extends CommonView to receive either a list of PaidModeEntity or a failure code with its
 * message.
 */
package com.evlenor.bigplus.request;

import com.evlenor.bigplus.base.mvp.CommonView;
import com.evlenor.bigplus.entity.house.PaidModeEntity;

import java.util.List;

public interface PaidModeView extends CommonView {

    void showPaidModes(List<PaidModeEntity> paidModeEntities);

    void showPaidModeFailure(String code, String msg);
}
