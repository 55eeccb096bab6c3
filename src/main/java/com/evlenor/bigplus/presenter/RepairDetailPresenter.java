/*
 * Fetches one repair order by id and shows it on a RepairDetailView, sending failures to the
 * view's onFail.
 */
package com.evlenor.bigplus.presenter;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.service.RepairOrderDetailsEntity;
import com.evlenor.bigplus.view.RepairDetailView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class RepairDetailPresenter {
    private RepairDetailView view;

    public RepairDetailPresenter (RepairDetailView view) {
        this.view = view;
    }

    public void loadRepairDetail(String tag, long repairOrderId) {
        Map<String, Object> map = new HashMap<>();
        // The order id is sent as text under the key id.
        map.put("id", String.valueOf(repairOrderId));
        HttpClient.request(ApiUrls.getHost() + ApiUrls.queryAllRepairOrderById, tag, map, new HttpCallback<BaseResponse<RepairOrderDetailsEntity>>() {
            @Override
            public void onFail(String tag, String errorMsg) {
                view.onFail(tag,errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<RepairOrderDetailsEntity> data, Call call, Response response) {
                // A null data becomes an empty RepairOrderDetailsEntity, so showRepairDetail never
                // receives null.
                if (data.data == null) {
                    data.data = new RepairOrderDetailsEntity();
                }
                view.showRepairDetail(data.data);
            }
        });
    }
}
