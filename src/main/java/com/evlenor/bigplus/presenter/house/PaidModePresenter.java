/*
 * Loads a project's payment methods once and reuses them: the first successful non-empty reply is
 * kept in paidModes, and later calls show that list without a new request.
 */
package com.evlenor.bigplus.presenter.house;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.house.PaidModeEntity;
import com.evlenor.bigplus.presenter.base.BasePresenter;
import com.evlenor.bigplus.request.PaidModeView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.ListResponse;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 缴费方式
 */
public class PaidModePresenter extends BasePresenter<PaidModeView> {
    /**
     * Filled from the reply's rows. The cache is not keyed by project id, so once it holds a list,
     * a call with any id shows that same list.
     */
    private List<PaidModeEntity> paidModes;
    /**
     * 获取缴费方式列表，已加载过时直接使用缓存
     */
    public void loadPaidModes(String id) {
        // With no view attached, the method neither shows nor requests anything.
        if(getView() == null) {
            return;
        }
        if(paidModes != null && !paidModes.isEmpty()) {
            getView().showPaidModes(paidModes);
            return;
        }
        getView().hideLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectId", id);
        HttpClient.post(ApiUrls.getHost() + ApiUrls.queryValidChargePaid, this, params, new HttpCallback<ListResponse<PaidModeEntity>>() {
            @Override
            public void onSuccess(ListResponse<PaidModeEntity> data, Call call, Response response) {
                if(getView() == null) {
                    return;
                }
                getView().showEmpty();
                // A null or empty rows list is stored but fails the cache check, so the next call
                // requests again; this time the view only gets showEmpty.
                paidModes = data.rows;
                if(paidModes != null && !paidModes.isEmpty()) {
                    getView().showPaidModes(paidModes);
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                if(view == null) {
                    return;
                }
                getView().showEmpty();
                view.showPaidModeFailure(errorNo, strMsg);
            }
        });
    }

}
