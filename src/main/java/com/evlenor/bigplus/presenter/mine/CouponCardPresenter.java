/*
 * Requests the totals for the user's coupon cards from the myCardMoney endpoint and passes them to
 * a CouponCardNumView given at construction. Failures go to onFail after the base callback's own
 * handling.
 */
package com.evlenor.bigplus.presenter.mine;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.CouponCardNumEntity;
import com.evlenor.bigplus.view.mine.CouponCardNumView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * function: CouponCardPresenter
 */
public class CouponCardPresenter {
    private CouponCardNumView view;

    public CouponCardPresenter(CouponCardNumView view) {
        this.view = view;
    }



    /**
     * tag labels the request in HttpClient, and an empty map is sent because the endpoint needs no
     * parameters.
     */
    public void loadCouponCardNum(String tag) {
        HashMap<String, Object> map = new HashMap<>();
        HttpClient.request(ApiUrls.getHost() + ApiUrls.myCardMoney, tag, map, new HttpCallback<BaseResponse<CouponCardNumEntity>>() {
            @Override
            public void onResponseError(String errorCode, String message) {
                super.onResponseError(errorCode, message);
                view.onFail(errorCode, message);
            }

            @Override
            public void onSuccess(BaseResponse<CouponCardNumEntity> response, Call call, Response e1) {
                // A missing data object is replaced with a new empty entity, so showCouponCardNum
                // never receives null.
                if (response.data == null) {
                    response.data = new CouponCardNumEntity();
                }
                view.showCouponCardNum(response.data);
            }
        });
    }
}
