/*
 * Validates a lease renewal, then posts the contract, the description and the new start and end
 * days to the renewal endpoint, passing the outcome to the view. Checks run in order and return at
 * the first failure with code "0000".
 */
package com.evlenor.bigplus.presenter;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.view.ServiceBaseView;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;

import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class ContractRenewPresenter {

    private ServiceBaseView view;

    public ContractRenewPresenter(ServiceBaseView view) {
        this.view = view;
    }

    public void renewContract(String httpTag, long contractId, String contractCode, String description, Date beginDate, Date endDate) {
        if (StringUtils2.isEmpty(contractCode)) {
            view.onFail("0000", "合同编号为空！");
            return;
        }
        if (beginDate == null) {
            view.onFail("0000", "请选择租约开始时间！");
            return;
        }
        if (endDate == null) {
            view.onFail("0000", "请选择租约结束时间！");
            return;
        }

        // Only the day is sent, so the check compares the days that will go out.
        if (DateUtils.format(endDate, "yyyy-MM-dd").compareTo(DateUtils.format(beginDate, "yyyy-MM-dd")) <= 0) {
            // Reached when the end day is not later than the begin day. The fixed-width
            // year-month-day strings compare in calendar order, so a begin at 09:00 and an end at
            // 18:00 on the same day also land here.
            view.onFail("0000", "租约结束时间必须大于租约开始时间！");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("contractCode", String.valueOf(contractCode));
        map.put("contractId", String.valueOf(contractId));
        // A null description goes out as the text "null", from String.valueOf.
        map.put("fdescribe", String.valueOf(description));
        // Uses the same format as the check above, so the server gets exactly the days that passed
        // validation.
        map.put("newStartDate", DateUtils.format(beginDate, "yyyy-MM-dd"));
        map.put("newEndDate", DateUtils.format(endDate, "yyyy-MM-dd"));

        HttpClient.request(
                ApiUrls.getHost() + ApiUrls.reletLease,
                httpTag,
                map,
                new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onError(String code, String msg) {
                        view.onFail(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Void> response, Call call, Response res) {
                        // Success carries no payload. The view only gets onSubmitSuccess.
                        view.onSubmitSuccess();
                    }
                }
        );
    }
}
