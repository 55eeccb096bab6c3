/*
 * Loads the default delivery address and the attribute list for a gift, and reports both to the
 * GiftOrderView given at construction. Each method fills a string map and posts it with
 * HttpClient.request to the host plus an endpoint. An anonymous HttpCallback then either unwraps
 * the data field on success or passes the code and message on failure. The two calls share nothing
 * but the view and can be issued in any order.
 */
package com.evlenor.bigplus.network.api;

import android.content.Context;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.gift.GiftDetailAttrListEntity;
import com.evlenor.bigplus.entity.mine.MyAddressEntity;
import com.evlenor.bigplus.view.gift.GiftOrderView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GiftAttrRequest {
    GiftOrderView listener;

    public GiftAttrRequest(GiftOrderView listener) {
        this.listener = listener;
    }

    /**
     * Sends no parameters; the returned address goes to showAddress and any failure goes to
     * showError.
     */
    public void fetchDefaultAddress(Context context) {
        HashMap<String, String> params = new HashMap<String, String>();

        HttpClient.request(ApiUrls.getHost() + ApiUrls.wxSelAddress, context,
                params, new HttpCallback<BaseResponse<MyAddressEntity>>() {

                    @Override
                    public void onError(String code, String message) {
                        super.onError(code, message);
                        listener.showError(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<MyAddressEntity> addressEntityBaseResponse, Call call, Response response) {
                        MyAddressEntity data = addressEntityBaseResponse.data;
                        listener.showAddress(data);
                    }
                });
    }

    /**
     * The three identifiers go out under different keys: goodsId is sent as id, storeGoodsId as
     * goodsId, and storeId as storeId.
     */
    public void fetchAttributes(Context context, String goodsId, String storeGoodsId, String storeId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", goodsId);
        params.put("goodsId", storeGoodsId);
        params.put("storeId", storeId);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.goodsAttrList, context,
                params, new HttpCallback<ListResponse<GiftDetailAttrListEntity>>() {

                    // A failed attribute fetch is reported through showSubmitFailure, not
                    // showError.
                    @Override
                    public void onError(String code, String message) {
                        super.onError(code, message);
                        listener.showSubmitFailure(code, message);
                    }

                    // The whole list is handed over at once, with no filtering or sorting here.
                    @Override
                    public void onSuccess(ListResponse<GiftDetailAttrListEntity> giftDetailAttrListEntityListResponse, Call call, Response response) {
                        List<GiftDetailAttrListEntity> data = giftDetailAttrListEntityListResponse.data;
                        listener.showAttrList(data);
                    }
                });
    }
}
