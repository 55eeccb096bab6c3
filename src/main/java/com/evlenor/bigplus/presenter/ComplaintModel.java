/*
 * Validates and sends a complaint form for a ServiceStatusView, turning the caller's ids and text
 * into request parameters and reporting the outcome through the view. Only the description is
 * checked locally; every other value goes into the request as given.
 */
package com.evlenor.bigplus.presenter;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.service.UpdatePictureEntity;
import com.evlenor.bigplus.view.ServiceStatusView;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.StringUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/** Model for submitting complaints */
public class ComplaintModel {
    
    private ServiceStatusView view;

    public ComplaintModel(ServiceStatusView view) {
        this.view = view;
    }

    /**
     * Returns early through onFail with code "0000" when description is empty, so no request is
     * made; otherwise it builds the parameter map and posts it with the token.
     */
    public void submitComplaint(String token, long contractId, long occupancyContractId,
                                   String houseFullName, long roomId, long houseId,
                                   long projectId, String complaintType,
                                   String personName, String mobileNum,
                                   String description,
                                   List<UpdatePictureEntity> images) {
        
        if (StringUtils2.isEmpty(description)) {
            view.onFail("0000", "投诉内容必须填！");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // Numeric ids are sent as decimal strings, e.g. contractId 42 becomes "42";
        // occupancyContractId goes under houseIndex and houseId under houseEntrustId.
        params.put("leaseContractId", String.valueOf(contractId));
        params.put("houseIndex", String.valueOf(occupancyContractId));
        // String.valueOf turns a null name, type, person or number into the text "null" instead of
        // leaving the key out.
        params.put("houseFullName", String.valueOf(houseFullName));
        params.put("roomId", String.valueOf(roomId));
        params.put("houseEntrustId", String.valueOf(houseId));
        params.put("projectId", String.valueOf(projectId));
        params.put("type", String.valueOf(complaintType));
        params.put("personName", String.valueOf(personName));
        params.put("mobileNum", String.valueOf(mobileNum));
        params.put("content", String.valueOf(description));
        // The picture list is put in as an object, not a string, so how it is encoded is up to
        // HttpClient.
        params.put("pictures", images);

        HttpClient.request(ApiUrls.getHost() + ApiUrls.submitComplaint, token, params, new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onError(String code, String msg) {
                view.onFail(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<Void> response, Call call, Response response2) {
                // A successful submission carries no payload, so the view is told only through
                // showNoData.
                view.showNoData();
            }
        });
    }
}
