/*
 * Validates a lease-termination request, then sends the contract, the termination day, the reason
 * and the description to the termination endpoint. Success is reported through onRetry, and every
 * failure, local or remote, through onFail. Local checks stop at the first problem and use code
 * "0000".
 */
package com.evlenor.bigplus.presenter;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.view.ServiceRetryView;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;

import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class ContractCancelPresenter {

    private ServiceRetryView view;

    public ContractCancelPresenter(ServiceRetryView view) {
        this.view = view;
    }

    public void cancelContract(String httpTag, long contractId, String contractCode, Date date, String reason, String description) {
        if (StringUtils2.isEmpty(contractCode)) {
            view.onFail("0000", "合同编号不能为空！");
            return;
        }
        if (date == null) {
            view.onFail("0000", "解约日期不能为空！");
            return;
        }
        if (StringUtils2.isEmpty(reason)) {
            view.onFail("0000", "解约原因不能为空！");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("contractId", String.valueOf(contractId));
        map.put("contractCode", String.valueOf(contractCode));
        // Only the day is sent, in year-month-day form, so the time of day in date is dropped.
        map.put("cancelDate", DateUtils.format(date, "yyyy-MM-dd"));
        map.put("reason", String.valueOf(reason));
        // A null description is sent as the text "null", because String.valueOf(null) gives that
        // string.
        map.put("fdescribe", String.valueOf(description));

        HttpClient.request(
                ApiUrls.getHost() + ApiUrls.offLease,
                httpTag,
                map,
                new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onError(String code, String msg) {
                        view.onFail(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Void> response, Call call, Response res) {
                        // The success response carries no payload; the view only gets onRetry.
                        view.onRetry();
                    }
                }
        );

    }
}
