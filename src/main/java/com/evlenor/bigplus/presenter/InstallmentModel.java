/*
 * Drives the installment application flow for InstallmentApplyView: validating a bill, fetching
 * the payable amount, updating the manager code, and submitting the application. Each is one
 * asynchronous request keyed by billId. Three of the requests store their payload in a field and
 * pass it to the view; the manager update returns nothing. Each request has its own failure method
 * on the view, and that pairing is stated on each method.
 */
package com.evlenor.bigplus.presenter;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.service.ApplySubmitEntity;
import com.evlenor.bigplus.entity.service.BaseInfoEntity;
import com.evlenor.bigplus.entity.service.InstallmentApplyEntity;
import com.evlenor.bigplus.entity.service.InstallmentSubmitBackEntity;
import com.evlenor.bigplus.view.InstallmentApplyView;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 分期申请 Presenter
 */
public class InstallmentModel {

    private InstallmentApplyView view;
    private BaseInfoEntity baseInfo;
    private InstallmentApplyEntity installmentApply;
    private InstallmentSubmitBackEntity submitBack;

    public InstallmentModel(InstallmentApplyView view) {
        this.view = view;
    }

    /**
     * Posts billId with managerPersonCode to the pay-amount validation endpoint; failures go to
     * onBaseInfoFail, and success goes to onApplySuccess with no payload.
     */
    public void updateManager(String token, long billId, String managerCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("billId", billId);
        params.put("managerPersonCode", managerCode);
        
        HttpClient.request(ApiUrls.getHost() + ApiUrls.doInstallmentPayAmountValid, token, params,
                new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onError(String code, String msg) {
                        view.onBaseInfoFail(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Void> response, Call call, Response response2) {
                        view.onApplySuccess();
                    }
                });
    }

    /**
     * Calls the installment validation endpoint and stores its BaseInfoEntity before showing it;
     * failures are routed to onSubmitFail.
     */
    public void loadBaseInfo(String token, long billId) {
        Map<String, Object> params = new HashMap<>();
        params.put("billId", billId);
        
        HttpClient.request(ApiUrls.getHost() + ApiUrls.doInstallmentValide, token, params,
                new HttpCallback<BaseResponse<BaseInfoEntity>>() {
                    @Override
                    public void onError(String code, String msg) {
                        view.onSubmitFail(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BaseInfoEntity> response, Call call, Response response2) {
                        baseInfo = response.data;
                        view.showBaseInfo(baseInfo);
                    }
                });
    }

    /**
     * Fetches the payable amount for billId, stores it in installmentApply and shows it; failures
     * go to onApplyFail.
     */
    public void loadInstallmentApply(String token, long billId) {
        Map<String, Object> params = new HashMap<>();
        params.put("billId", billId);
        
        HttpClient.request(ApiUrls.getHost() + ApiUrls.getInstallmentPayAmount, token, params,
                new HttpCallback<BaseResponse<InstallmentApplyEntity>>() {
                    @Override
                    public void onError(String code, String msg) {
                        view.onApplyFail(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<InstallmentApplyEntity> response, Call call, Response response2) {
                        installmentApply = response.data;
                        view.showApplyResult(installmentApply);
                    }
                });
    }

    /**
     * submitData must be non-null because its getters are called without a check. billId is always
     * sent, while industry, workJob and managerPersonCode are added only when the matching code is
     * non-null and non-empty. Example: industry "A", an empty work code and a null manager code
     * send only billId and industry.
     */
    public void submitInstallmentApply(String token, long billId, 
                                     ApplySubmitEntity submitData) {
        Map<String, Object> params = new HashMap<>();
        params.put("billId", billId);
        if (submitData.getIndustryCode() != null && !submitData.getIndustryCode().isEmpty()) {
            params.put("industry", submitData.getIndustryCode());
        }
        if (submitData.getWorkCode() != null && !submitData.getWorkCode().isEmpty()) {
            params.put("workJob", submitData.getWorkCode());
        }
        if (submitData.getManagerCode() != null && !submitData.getManagerCode().isEmpty()) {
            params.put("managerPersonCode", submitData.getManagerCode());
        }
        
        HttpClient.request(ApiUrls.getHost() + ApiUrls.doInstallmentPayAmount, token, params,
                new HttpCallback<BaseResponse<InstallmentSubmitBackEntity>>() {
                    @Override
                    public void onError(String code, String msg) {
                        view.onFail(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<InstallmentSubmitBackEntity> response, Call call, Response response2) {
                        // The result is stored before display; errors for this request go to the
                        // generic onFail.
                        submitBack = response.data;
                        view.showSubmitResult(submitBack);
                    }
                });
    }
}
