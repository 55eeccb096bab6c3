/*
 * Fetches one order's detail and posts order actions for an OrderDetailView. Both requests send
 * the order id under the key id and override onError, giving only the exception message to the
 * view. Each callback checks getView() again, so nothing is shown once the view is gone.
 */
package com.evlenor.bigplus.presenter.mine;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.OrderDetailEntity;
import com.evlenor.bigplus.presenter.base.BasePresenter;
import com.evlenor.bigplus.view.mine.OrderDetailView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {
    /**
     * 我的模块，订单详情
     */
    public void loadOrderDetail(String id) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.getOrderDetail,
                OrderDetailPresenter.this,
                paramMap,
                new HttpCallback<BaseResponse<OrderDetailEntity>>() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        if (getView() != null) {
                            // The Call and Response are ignored; only the exception's message
                            // reaches the view.
                            getView().onLoadFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<OrderDetailEntity> response, Call call, Response baseResponse) {
                        if (getView() != null) {
                            // The detail data is shown as received, with no check on response.data
                            // here.
                            getView().showOrderDetail(response.data);
                        }
                    }
                });
    }

    /**
     * 按传入的接口路径提交订单操作
     */
    public void submitOperation(String path, String orderId) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", orderId);
        // The endpoint is the host followed by the caller's path, so this one method serves any
        // operation that takes just an order id.
        HttpClient.request(ApiUrls.getHost() + path,
                OrderDetailPresenter.this,
                paramMap,
                new HttpCallback<BaseResponse<Object>>() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        if (getView() != null) {
                            getView().onOperationFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<Object> response, Call call, Response baseResponse) {
                        if (getView() != null) {
                            // The path is echoed back so the view can tell which operation
                            // finished when several share this callback.
                            getView().onOperationSuccess(path);
                        }
                    }
                });
    }
}
