/*
 * Fetches a repayment plan preview for a loan amount and period and passes it to
 * InstallmentIntroView, keeping the last result in a field. There is one request with one success
 * path and one failure path.
 */
package com.evlenor.bigplus.presenter;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.service.InstallmentInstroduceEntity;
import com.evlenor.bigplus.view.InstallmentIntroView;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class InstallmentIntroduceModel {

    private InstallmentIntroView view;
    private InstallmentInstroduceEntity introduce;

    public InstallmentIntroduceModel(InstallmentIntroView view) {
        this.view = view;
    }

    /**
     * Period and loanAmount are forwarded unchanged as the strings given, with no local parsing or
     * range checks.
     */
    public void loadInstallmentIntroduce(String token, String period, String loanAmount) {
        Map<String, Object> params = new HashMap<>();
        params.put("loanAmount", loanAmount);
        params.put("period", period);
        
        HttpClient.request(ApiUrls.getHost() + ApiUrls.getRepRepaymentPlan, token, params,
                new HttpCallback<BaseResponse<InstallmentInstroduceEntity>>() {
                    @Override
                    public void onError(String code, String msg) {
                        view.onFail(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<InstallmentInstroduceEntity> response, Call call, Response response2) {
                        // Overwritten on every success and null until the first one.
                        introduce = response.data;
                        view.showIntroduce(introduce);
                    }
                });
    }
}
