/*
 * Loads a contract's details, emails the contract, and checks whether a request already exists for
 * it. Each is an asynchronous HttpClient call whose outcome goes to ContractView. The last loaded
 * details are kept so that getContractDetails can serve them to the page afterwards. Each
 * operation reports failure through its own view method.
 */
package com.evlenor.bigplus.presenter;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.CheckRequestIsExistEntity;
import com.evlenor.bigplus.entity.service.ContractDetailsEntity;
import com.evlenor.bigplus.view.ContractView;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Presenter for contract detail page
 */
public class ContractModel {
    private ContractView view;
    /**
     * Null until loadContractDetails succeeds and replaced on each later success.
     */
    private ContractDetailsEntity contractDetails;

    public ContractModel(ContractView view) {
        this.view = view;
    }

    /**
     * Failures while loading details are reported through onCancelFail, so the view must handle
     * that method for this call as well.
     */
    public void loadContractDetails(String token, long id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.contractDetail, token, params, new HttpCallback<BaseResponse<ContractDetailsEntity>>() {
            @Override
            public void onError(String code, String msg) {
                view.onCancelFail(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<ContractDetailsEntity> response, Call call, Response response2) {
                contractDetails = response.data;
                view.showContractDetail(contractDetails);
            }
        });
    }

    /**
     * Never returns null: before any load succeeds it returns a new empty entity on each call, so
     * changes made to that object are not kept.
     */
    public ContractDetailsEntity getContractDetails() {
        return contractDetails == null ? new ContractDetailsEntity() : contractDetails;
    }

    /**
     * On success the view gets the fixed success message plus the same email address that was
     * sent, captured from the parameter.
     */
    public void sendContractEmail(String token, long id, String email) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("email", email);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.sendEmail, token, params, new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onError(String code, String msg) {
                view.onFail(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<Void> response, Call call, Response response2) {
                view.onEmailSent("发送邮件成功", email);
            }
        });
    }

    /**
     * Sends the id under contractId, unlike the other two calls, which use id; the existence
     * payload is passed to the view without being stored.
     */
    public void checkRequestExist(String token, long id) {
        Map<String, Object> params = new HashMap<>();
        params.put("contractId", id);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.checkRequestIsExist, token, params, new HttpCallback<BaseResponse<CheckRequestIsExistEntity>>() {
            @Override
            public void onError(String code, String msg) {
                view.onContractFail(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<CheckRequestIsExistEntity> response, Call call, Response response2) {
                view.showRequestExists(response.data);
            }
        });
    }
}
