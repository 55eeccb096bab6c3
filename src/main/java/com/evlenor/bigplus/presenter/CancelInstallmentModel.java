/*
 * Wraps three installment requests for one view: fetching termination details, submitting a
 * cancellation, and fetching installment details. Each one posts the installment id to a
 * host-relative endpoint with the caller's token. Each request is asynchronous and reports back
 * only through callbacks on InstallmentCancelView, with its own failure method so the view can
 * tell which request failed. Successful payloads are stored in the fields before being handed to
 * the view; nothing here orders the calls, so the view decides when to load and when to cancel.
 */
package com.evlenor.bigplus.presenter;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.service.CancleInstallmentEntity;
import com.evlenor.bigplus.entity.service.InstallmentDetailsEntity;
import com.evlenor.bigplus.view.InstallmentCancelView;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CancelInstallmentModel {

    /**
     * Receives every result and failure; it is set once in the constructor and never null-checked.
     */
    private InstallmentCancelView view;
    private InstallmentDetailsEntity installmentDetails;
    /**
     * Holds the last termination payload, overwritten by each successful loadCancelInstallment and
     * null until one succeeds.
     */
    private CancleInstallmentEntity cancelInstallment;

    public CancelInstallmentModel(InstallmentCancelView view) {
        this.view = view;
    }

    /**
     * Looks up termination information for the given id; failures go to onRefundFail, not
     * onCancelFail, which belongs to cancelInstallmentRequest.
     */
    public void loadCancelInstallment(String token, long id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        
        HttpClient.request(ApiUrls.getHost() + ApiUrls.terminationOfStaging, token, params,
                new HttpCallback<BaseResponse<CancleInstallmentEntity>>() {
                    @Override
                    public void onError(String code, String msg) {
                        view.onRefundFail(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<CancleInstallmentEntity> response, Call call, Response response2) {
                        cancelInstallment = response.data;
                        view.showCancelResult(cancelInstallment);
                    }
                });
    }

    /**
     * Submits the cancellation itself; the response has no body, so success is signalled only by
     * onCancelSuccess.
     */
    public void cancelInstallmentRequest(String token, long id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        
        HttpClient.request(ApiUrls.getHost() + ApiUrls.installmentCancel, token, params,
                new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onError(String code, String msg) {
                        view.onCancelFail(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Void> response, Call call, Response response2) {
                        view.onCancelSuccess();
                    }
                });
    }

    /**
     * Fetches the installment record for id, storing it in installmentDetails before calling
     * showInstallmentDetail; failures go to onDetailFail.
     */
    public void loadInstallmentDetails(String token, long id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        
        HttpClient.request(ApiUrls.getHost() + ApiUrls.getBillInstallmentByKey, token, params,
                new HttpCallback<BaseResponse<InstallmentDetailsEntity>>() {
                    @Override
                    public void onError(String code, String msg) {
                        view.onDetailFail(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<InstallmentDetailsEntity> response, Call call, Response response2) {
                        installmentDetails = response.data;
                        view.showInstallmentDetail(installmentDetails);
                    }
                });
    }
}
