/*
 * Validates check-in input on the client and, if it passes, posts the ID number, the mobile
 * number, the request tag and the current user's id to the user-validation endpoint. The result or
 * the error then goes to the view. Local validation failures use code "0000" and go through the
 * same onCheckInFail callback as server errors, so the view handles both the same way.
 */
package com.evlenor.bigplus.presenter;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.service.CheckInEntity;
import com.evlenor.bigplus.view.CheckInView;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.PhoneUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;

import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class CheckInPresenter {

    /**
     * The only state the presenter keeps; it receives every outcome.
     */
    private CheckInView view;

    public CheckInPresenter(CheckInView view) {
        this.view = view;
    }

    /**
     * The checks run in order and return at the first failure, so the view gets at most one
     * failure message per call.
     */
    public void checkIn(String httpTag, String idcard, String mobile, String userName, Date date, String remark) {
        if (StringUtils2.isEmpty(idcard)) {
            view.onCheckInFail("0000", "请输入证件号码！");
            return;
        }

        if (StringUtils2.isEmpty(mobile)) {
            view.onCheckInFail("0000", "请输入手机号码！");
            return;
        }

        // Runs only after the number is known to be non-empty, so PhoneUtils.isMobile judges the
        // format alone.
        if (!PhoneUtils.isMobile(mobile)) {
            view.onCheckInFail("0000", "请输入正确的手机号码");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("idCard", String.valueOf(idcard));
        map.put("mobile", String.valueOf(mobile));
        // the request tag doubles as the target page
        map.put("gotoPage", httpTag);
        // Reads the shared AppApplication.userData, so user data must be loaded before this is
        // called.
        map.put("id", AppApplication.userData.getId());

        HttpClient.request(
                ApiUrls.getHost() + ApiUrls.validateUser,
                httpTag,
                map,
                new HttpCallback<BaseResponse<CheckInEntity>>() {
                    @Override
                    public void onError(String code, String msg) {
                        view.onCheckInFail(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<CheckInEntity> response, Call call, Response res) {
                        // A missing data payload is replaced with an empty entity, so showCheckIn
                        // is never passed null.
                        if (response.data == null) response.data = new CheckInEntity();
                        view.showCheckIn(response.data);

                    }
                }
        );
    }

}
