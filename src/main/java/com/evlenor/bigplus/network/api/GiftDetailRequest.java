/*
 * Fetches what a gift detail screen shows: its discount activities, the full detail for a date
 * range, and hotel stock. Each result goes to the GiftDetailView held from construction. Every
 * method builds a string map, posts it through HttpClient.request to the host plus an endpoint
 * path, and supplies an anonymous HttpCallback. On success the callback unwraps the response's
 * data field and passes it to a view method; on error it forwards the code and message to a
 * failure method. The three requests share no state apart from the view and can run in any order.
 */
package com.evlenor.bigplus.network.api;

import android.content.Context;
import android.util.Log;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.gift.GiftDetailDiscountEntity;
import com.evlenor.bigplus.entity.gift.GiftDetailEntity;
import com.evlenor.bigplus.entity.gift.HotelStockEntity;
import com.evlenor.bigplus.view.gift.GiftDetailView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.utils.DateUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GiftDetailRequest {
    GiftDetailView listener;

    public GiftDetailRequest(GiftDetailView listener) {
        this.listener = listener;
    }

    /**
     * Logs both identifiers at error level, then sends them as id and storeId. Discounts arrive as
     * one list in showDiscounts, and failures arrive in showOrderFailure.
     */
    public void fetchDiscounts(Context context, String goodsId, String storeId) {
        HashMap<String, String> params = new HashMap<String, String>();
        Log.e("getDiscountData", "id==>" + goodsId);
        Log.e("getDiscountData", "storeId==>" + storeId);
        params.put("id", goodsId);
        params.put("storeId", storeId);

        HttpClient.request(ApiUrls.getHost() + ApiUrls.activityList, context, params,
                new HttpCallback<ListResponse<GiftDetailDiscountEntity>>() {
                    @Override
                    public void onError(String code, String message) {
                        super.onError(code, message);
                        listener.showOrderFailure(code, message);
                    }

                    @Override
                    public void onSuccess(ListResponse<GiftDetailDiscountEntity> discountEntityListResponse, Call call,
                                          Response response) {
                        List<GiftDetailDiscountEntity> data = discountEntityListResponse.data;
                        listener.showDiscounts(data);
                    }
                });
    }

    /**
     * Both Calendar arguments are required, because they are read with getTimeInMillis and
     * formatted as yyyy-MM-dd. A null date therefore throws before any request is sent. goodsId
     * goes out as id and storeGoodsRelationId as goodsId, alongside the store, city and project
     * ids.
     */
    public void fetchDetail(Context context, String goodsId, String storeGoodsRelationId,
                            String storeId, String cityId, String projectId, Calendar checkinDate, Calendar checkoutDate) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", goodsId);
        params.put("goodsId", storeGoodsRelationId);
        params.put("storeId", storeId);
        params.put("cityId", cityId);
        params.put("projectId", projectId);
        params.put("cityId", cityId);
        params.put("projectId", projectId);
        params.put("startDate", DateUtils.formatDate(checkinDate.getTimeInMillis(), "yyyy-MM-dd"));
        params.put("endDate", DateUtils.formatDate(checkoutDate.getTimeInMillis(), "yyyy-MM-dd"));

        HttpClient.request(ApiUrls.getHost() + ApiUrls.goodsDetails, context,
                params, new HttpCallback<BaseResponse<GiftDetailEntity>>() {

                    // Detail failures reach the view through showCouponError; on success the
                    // detail entity goes to showGiftDetail.
                    @Override
                    public void onError(String code, String message) {
                        super.onError(code, message);
                        listener.showCouponError(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<GiftDetailEntity> detailEntityBaseResponse, Call call, Response response) {
                        GiftDetailEntity data = detailEntityBaseResponse.data;
                        listener.showGiftDetail(data);
                    }
                });
    }

    /**
     * Unlike fetchDetail, this method takes the dates as already formatted strings and sends them
     * unchanged. The store-goods id is sent under storeGoodsRelationId. Stock rows go to
     * showHotelStock and failures go to showStockError.
     */
    public void fetchStock(Context context, String storeGoodsId, String startDate, String endDate) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("storeGoodsRelationId", storeGoodsId);
        params.put("startDate", startDate);
        params.put("endDate", endDate);

        HttpClient.request(ApiUrls.getHost() + ApiUrls.queryHotelStock, context, params,
                new HttpCallback<ListResponse<HotelStockEntity>>() {

                    @Override
                    public void onError(String code, String message) {
                        super.onError(code, message);
                        listener.showStockError(code, message);
                    }

                    @Override
                    public void onSuccess(ListResponse<HotelStockEntity> hotelStockEntityListResponse, Call call, Response response) {
                        List<HotelStockEntity> data = hotelStockEntityListResponse.data;
                        listener.showHotelStock(data);
                    }
                });
    }

}
