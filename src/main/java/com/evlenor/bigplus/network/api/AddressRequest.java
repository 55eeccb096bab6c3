/*
 * Sends address-related HTTP requests and hands each outcome to the AddressView given at
 * construction. Each public method builds a string parameter map and calls HttpClient.request with
 * the host plus an endpoint path. It also supplies an anonymous HttpCallback whose onSuccess
 * unwraps the response's data field and whose onError forwards the code and message. The view is
 * the only state an instance holds, so one instance can issue several calls. Results come back
 * only through the view's methods, never as return values.
 */
package com.evlenor.bigplus.network.api;

import android.content.Context;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.MyAddressEntity;
import com.evlenor.bigplus.view.gift.AddressView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.utils.StringUtils2;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AddressRequest {
    /**
     * Receives every result and failure; no method checks it for null, so the constructor must be
     * given a usable view.
     */
    AddressView listener;

    public AddressRequest(AddressView listener) {
        this.listener = listener;
    }

    /**
     * Looks up the address tied to projectId and reports it through showDefaultAddress, or reports
     * the failure through showFailure.
     */
    public void fetchProjectAddress(Context context, String projectId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("projectId", projectId);

        HttpClient.request(ApiUrls.getHost() + ApiUrls.wxSelAddress, context, params, new HttpCallback<BaseResponse<MyAddressEntity>>() {
            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                listener.showFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<MyAddressEntity> addressEntityBaseResponse, Call call, Response response) {
                MyAddressEntity data = addressEntityBaseResponse.data;
                listener.showDefaultAddress(data);

            }
        });
    }

    /**
     * Copies each address field of entity into the request map through its getter and posts the
     * map. The entity the server returns goes to showAddressDetail, and a failure goes to
     * showSaveResult with its code and message.
     */
    public void saveAddress(Context context, final MyAddressEntity entity) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("addressDetail", entity.getAddressDetail());
        params.put("cityId", entity.getCityId());
        params.put("cityName", entity.getCityName());
        params.put("countyId", entity.getCountyId());
        params.put("countyName", entity.getCountyName());
        params.put("mobile", entity.getMobile());
        params.put("name", entity.getName());
        if (StringUtils2.isEmpty(entity.getProjectId())) {
            params.put("projectId", entity.getProjectId());
        } else {
            params.put("projectId", entity.getProjectId());
        }

        params.put("projectName", entity.getProjectName());
        params.put("provinceId", entity.getProvinceId());
        params.put("provinceName", entity.getProvinceName());
        params.put("projectAlias", entity.getProjectAlias());
        params.put("regionId", entity.getRegionId());
        params.put("regionName", entity.getRegionName());

        HttpClient.request(ApiUrls.getHost() + ApiUrls.addAddress, context, params,
                new HttpCallback<BaseResponse<MyAddressEntity>>() {

                    @Override
                    public void onError(String code, String message) {
                        super.onError(code, message);
                        listener.showSaveResult(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<MyAddressEntity> entityBaseResponse, Call call, Response response) {
                        MyAddressEntity data = entityBaseResponse.data;
                        listener.showAddressDetail(data);
                    }

                });
    }

    /**
     * Requests the addresses for storeId and delivers them to showAddressList as one list.
     */
    public void fetchStoreAddresses(Context context, String projectId, String storeId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("storeId", storeId);

        HttpClient.request(ApiUrls.getHost() + ApiUrls.selDisProject, context, params,
                new HttpCallback<ListResponse<MyAddressEntity>>() {

                    // Failures of this list request are routed to showDeleteResult, and this
                    // callback does not call super.onError.
                    @Override
                    public void onError(String code, String message) {
                        listener.showDeleteResult(code, message);
                    }

                    @Override
                    public void onSuccess(ListResponse<MyAddressEntity> addressEntityListResponse, Call call, Response response) {
                        List<MyAddressEntity> data = addressEntityListResponse.data;
                        listener.showAddressList(data);
                    }
                });
    }

}
