/*
 * Fetches one complaint's details by its numeric id and forwards either the entity or the error
 * code and message to the view. The request is asynchronous, so the result comes later through the
 * callback, not as a return value.
 */
package com.evlenor.bigplus.presenter;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.service.ComplaintOrderDetialsEntity;
import com.evlenor.bigplus.view.ComplaintDetailView;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class ComplaintDetailPresenter {
    private ComplaintDetailView view;

    public ComplaintDetailPresenter(ComplaintDetailView view) {
        this.view = view;
    }

    public void loadComplaintDetail(String httpTag, long id) {
        HashMap<String, String> map = new HashMap<>();
        // The id is sent as its decimal string; for example, 42 becomes "42".
        map.put("id", String.valueOf(id));

        HttpClient.request(
                ApiUrls.getHost() + ApiUrls.complaintDetails,
                httpTag,
                map,
                new HttpCallback<BaseResponse<ComplaintOrderDetialsEntity>>() {
                    @Override
                    public void onError(String code, String msg) {
                        view.onFail(code, msg);
                    }

                    @Override
                    public void onSuccess(
                            BaseResponse<ComplaintOrderDetialsEntity> response,
                            Call call, Response res) {
                        // An absent data payload becomes an empty entity, so showComplaintDetail
                        // is never passed null.
                        if (response.data == null) response.data = new ComplaintOrderDetialsEntity();
                        view.showComplaintDetail(response.data);
                    }
                }
        );
    }
}
