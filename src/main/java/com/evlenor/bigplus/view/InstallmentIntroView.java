/*
 * One InstallmentInstroduceEntity on success, or a failure code and message.
 */
package com.evlenor.bigplus.view;

import com.evlenor.bigplus.entity.service.InstallmentInstroduceEntity;

public interface InstallmentIntroView {
    void onFail(String code, String msg);

    void showIntroduce(InstallmentInstroduceEntity entity);
}
