/*
 * Pages through the user's reservations and fetches receipt confirmation data for the
 * ReserveListView. loadReserves tags its request with this presenter, while loadConfirmCollection
 * uses the caller's tag and, unlike loadReserves, does not call super.onError. The page counter is
 * shared across loadReserves calls.
 */
package com.evlenor.bigplus.presenter.house;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.house.MyReserveEntity;
import com.evlenor.bigplus.entity.service.ConfirmCollectionEntity;
import com.evlenor.bigplus.presenter.base.BasePresenter;
import com.evlenor.bigplus.request.ReserveListView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class ReservePresenter extends BasePresenter<ReserveListView> {

    /**
     * Next reservation page: reset to 1 by loadReserves(false) and advanced after each success.
     */
    private int page = 1;

    /**
     * 获取领用确认信息
     *
     * @param tag 请求标记
     * @param ids 为空时不传
     */
    public void loadConfirmCollection(String tag, String ids) {
        HashMap<String, Object> params = new HashMap<>();
        if (ObjectUtils.isNotEmpty(ids)) {
            params.put("ids", ids);
        }
        // The request is tagged with the caller's string instead of this presenter.
        HttpClient.request(ApiUrls.getHost() + ApiUrls.getReceiptVo, tag, params, new HttpCallback<BaseResponse<ConfirmCollectionEntity>>() {
            @Override
            public void onError(String code, String message) {
                if (null != view) {
                    view.showReserveError(code, message);
                }
            }

            @Override
            public void onSuccess(BaseResponse<ConfirmCollectionEntity> responseData, Call call, Response response) {
                // A null payload is replaced with an empty entity, so showConfirmCollection always
                // receives a non-null object.
                if (null == responseData.data) {
                    responseData.data = new ConfirmCollectionEntity();
                }
                if (null != view) {
                    view.showConfirmCollection(responseData.data);
                }
            }
        });
    }

    /**
     * Calls showLoading with no null check, so a view must be attached before this is called. With
     * more false it restarts at page 1.
     */
    public void loadReserves(boolean more) {
        view.showLoading();
        HashMap<String, Object> params = new HashMap<>();

        if (!more) {
            page = 1;
        }
        params.put("page", page);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.queryMyResInfoList, this, params, new HttpCallback<ListResponse<MyReserveEntity>>() {
            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                if (null != view) {
                    view.hideLoading();
                    view.showReserveFailure(code, message);
                }
            }

            @Override
            public void onSuccess(ListResponse<MyReserveEntity> responseData, Call call, Response response) {
                // The counter advances before the view check, so it moves even if the view is gone
                // when the response arrives.
                page++;
                if (null != view) {
                    view.hideLoading();
                    view.showReserves(responseData.rows, more, responseData.total);
                }
            }
        });
    }

}
