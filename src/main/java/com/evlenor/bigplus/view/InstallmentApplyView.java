/*
 * Each installment application stage has its own code-and-message failure callback (base info,
 * apply, submit), plus a general onFail; successes deliver base info, an apply result and a submit
 * result.
 */
package com.evlenor.bigplus.view;

import com.evlenor.bigplus.entity.service.BaseInfoEntity;
import com.evlenor.bigplus.entity.service.InstallmentApplyEntity;
import com.evlenor.bigplus.entity.service.InstallmentSubmitBackEntity;

/**
 * 申请分期
 */
public interface InstallmentApplyView {
    void onFail(String code, String msg);

    void onApplyFail(String code, String msg);


    void onBaseInfoFail(String code, String msg);


    void onSubmitFail(String code, String msg);

    void showBaseInfo(BaseInfoEntity entity);

    /**
     * Takes no data, unlike showApplyResult below, which carries an InstallmentApplyEntity; the
     * two are separate callbacks.
     */
    void onApplySuccess();


    void showApplyResult(InstallmentApplyEntity entity);


    void showSubmitResult(InstallmentSubmitBackEntity entity);
}
