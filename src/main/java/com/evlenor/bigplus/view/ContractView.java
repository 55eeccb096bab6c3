/*
 * Delivers contract details, a request-existence check and an email-sent notice with message and
 * address; general, contract and cancel failures arrive on separate code-and-message callbacks.
 */
package com.evlenor.bigplus.view;

import com.evlenor.bigplus.entity.mine.CheckRequestIsExistEntity;
import com.evlenor.bigplus.entity.service.ContractDetailsEntity;

public interface ContractView {

    void onFail(String code, String msg);

    void onContractFail(String code, String msg);

    void showRequestExists(CheckRequestIsExistEntity entity);

    void showContractDetail(ContractDetailsEntity entity);

    void onEmailSent(String message, String email);

    void onCancelFail(String code, String msg);
}
