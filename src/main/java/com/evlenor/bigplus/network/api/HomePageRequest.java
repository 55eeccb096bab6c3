/*
 * Requests the gift home page detail and the list of projects near a location, and passes the
 * results to the GiftHomeView supplied at construction. Each method fills a string map and calls
 * HttpClient.request with the host plus an endpoint path and an anonymous HttpCallback. The
 * callback unwraps the response's data on success or forwards the code and message on failure.
 * Neither method returns anything, and the view is the only shared state.
 */
package com.evlenor.bigplus.network.api;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.gift.AreaProjectAllEntity;
import com.evlenor.bigplus.entity.gift.HomePageDetailEntity;
import com.evlenor.bigplus.view.gift.GiftHomeView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HomePageRequest {
    GiftHomeView listener;

    public HomePageRequest(GiftHomeView listener) {
        this.listener = listener;
    }

    /**
     * Sends projectId as the only map parameter; the detail goes to showHomePage and failures go
     * to showLoadFailure.
     */
    public void fetchHomePageDetail(String cityId, String projectId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("projectId", projectId);

        HttpClient.request(ApiUrls.getHost() + ApiUrls.homePageDetail23, cityId, params,
                new HttpCallback<BaseResponse<HomePageDetailEntity>>() {

                    @Override
                    public void onError(String code, String message) {
                        super.onError(code, message);
                        listener.showLoadFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<HomePageDetailEntity> detailEntityBaseResponse, Call call, Response response) {
                        HomePageDetailEntity data = detailEntityBaseResponse.data;
                        listener.showHomePage(data);
                    }
                });
    }

    /**
     * 按城市和经纬度获取附近项目列表
     */
    public void fetchNearbyProjects(Object context, String cityId, String longitude, String latitude) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("cityId", cityId);
        // Longitude and latitude are sent as the caller's strings, with no parsing or range check.
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("projectAlias", "");

        // The context is passed on as a plain Object, matching this method's parameter type. The
        // project list goes to showAreaProjects and failures go to showRequestFailure.
        HttpClient.request(ApiUrls.getHost() + ApiUrls.projectList23, context, params,
                new HttpCallback<ListResponse<AreaProjectAllEntity>>() {
                    @Override
                    public void onError(String code, String message) {
                        super.onError(code, message);
                        listener.showRequestFailure(code, message);
                    }

                    @Override
                    public void onSuccess(ListResponse<AreaProjectAllEntity> projectEntityListResponse, Call call, Response response) {
                        List<AreaProjectAllEntity> data = projectEntityListResponse.data;
                        listener.showAreaProjects(data);
                    }

                });
    }
}
