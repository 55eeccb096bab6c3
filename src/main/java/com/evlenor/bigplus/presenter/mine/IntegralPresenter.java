/*
 * Handles the points section: exchanging a goods item, listing exchangeable goods a page at a
 * time, and reading the user's point total. Each request is tagged with the presenter and reports
 * to the view from getView, which is checked for null in every callback. Failures are handled in
 * onError and pass the exception's message to the view.
 */
package com.evlenor.bigplus.presenter.mine;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.ExchangeResultEntity;
import com.evlenor.bigplus.entity.mine.IntegralGoodsEntity;
import com.evlenor.bigplus.entity.mine.MyIntegralEntity;
import com.evlenor.bigplus.presenter.base.BasePresenter;
import com.evlenor.bigplus.view.mine.IntegralExchangeView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * function: IntegralPresenter
 */
public class IntegralPresenter extends BasePresenter<IntegralExchangeView> {
    /**
     * Only goodsId is sent. deductPoints is never sent to the server and is handed back to the
     * view with the result so that it can adjust the displayed total.
     */
    public void exchangeGoods(long goodsId, final long deductPoints) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", goodsId);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.exchangeGoods, this, map, new HttpCallback<BaseResponse<ExchangeResultEntity>>() {

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // getView can be null once the screen is detached, so the error is dropped in that
                // case.
                if (getView() != null)
                    getView().onExchangeError(e.getMessage());
            }

            @Override
            public void onSuccess(BaseResponse<ExchangeResultEntity> response, Call call, Response e1) {
                if (getView() != null) {
                    getView().showExchangeResult(response.data, deductPoints);
                }
            }
        });

    }

    /**
     * The page number comes from the caller and no page state is kept here. The page size is fixed
     * at 10 for every request.
     */
    public void loadGoods(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", 10);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.pointsGoodsList, this, map, new HttpCallback<ListResponse<IntegralGoodsEntity>>() {

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (getView() != null)
                    getView().onGoodsError(e.getMessage());
            }

            @Override
            public void onSuccess(ListResponse<IntegralGoodsEntity> response, Call call, Response e1) {
                if (getView() != null) {
                    // The whole ListResponse is passed on, so the view reads the rows and any
                    // paging fields itself.
                    getView().showIntegralGoods(response);
                }
            }
        });
    }


    /**
     * Sends no parameters. A failure is reported through onExchangeFail, and totalPoints is
     * delivered through showMyIntegral.
     */
    public void loadMyIntegral() {
        HashMap<String, Object> map = new HashMap<>();
        HttpClient.request(ApiUrls.getHost() + ApiUrls.myPoints, this, map, new HttpCallback<BaseResponse<MyIntegralEntity>>() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (getView() != null)
                    getView().onExchangeFail(e.getMessage());
            }

            @Override
            public void onSuccess(BaseResponse<MyIntegralEntity> response, Call call, Response e1) {
                // A reply without data produces no view call at all, neither success nor failure.
                if (getView() != null && response.data != null) {
                    getView().showMyIntegral(response.data.totalPoints);
                }
            }
        });
    }
}
