/*
 * Submits a gift order and reports the created order id to the SureOrderView given at
 * construction. Besides the view, an instance keeps the coupon list chosen for the order:
 * setCoupons replaces it, getCoupons exposes it, and submitOrder turns it into a comma-joined id
 * string at send time. Coupons must therefore be set before submitOrder to be included.
 * submitOrder also reads the static GiftFragment.belongCityId as it runs, so that field's value at
 * call time decides homeCityId.
 */
package com.evlenor.bigplus.network.api;

import android.content.Context;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.gift.GiftDetailaAddOrderEntity;
import com.evlenor.bigplus.entity.gift.SureOrderIDEntity;
import com.evlenor.bigplus.entity.service.CanUseCardCouponsEntity;
import com.evlenor.bigplus.ui.fragment.gift.GiftFragment;
import com.evlenor.bigplus.view.gift.SureOrderView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OrderRequest {
    SureOrderView listener;
    /**
     * Starts as an empty list, and no method shown ever sets it to null, because both the
     * constructor and setCoupons substitute an empty list.
     */
    private ArrayList<CanUseCardCouponsEntity> couponList;

    public OrderRequest(SureOrderView listener) {
        this.listener = listener;
        couponList = new ArrayList<>();
    }

    /**
     * Copies the entity's address, timing, contact and amount fields into the request map as
     * strings, then adds homeCityId and couponIds. The returned id entity goes to showOrderId and
     * failures go to showOrderError.
     */
    public void submitOrder(Context context, final GiftDetailaAddOrderEntity entity) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("storeGoodsId", entity.getStoreGoodsId());
        params.put("count", entity.getCount());
        params.put("detail", entity.getDetail());
        params.put("doorTimeStart", entity.getDoorTimeStart());
        params.put("doorTimeEnd", entity.getDoorTimeEnd());
        params.put("deliveryCount", entity.getDeliveryCount());
        params.put("homeProjectId", entity.getHomeProjectId());
        params.put("addressDetail", entity.getAddressDetail());
        params.put("mobile", entity.getMobile());
        params.put("cityId", entity.getCityId());
        params.put("cityName", entity.getCityName());
        params.put("countyId", entity.getCountyId());
        params.put("countyName", entity.getCountyName());
        params.put("regionId", entity.getRegionId());
        params.put("regionName", entity.getRegionName());
        params.put("projectId", entity.getProjectId());
        params.put("projectName", entity.getProjectName());
        params.put("name", entity.getName());
        params.put("provinceId", entity.getProvinceId());
        params.put("provinceName", entity.getProvinceName());
        params.put("projectAlias", entity.getProjectAlias());
        params.put("activityId", entity.getActivityId());
        params.put("totalAmount", entity.totalAmount);
        params.put("saleAmount", entity.saleAmount);
        params.put("saleActivityAmount", entity.saleActivityAmount);//活动金
        params.put("saleCardAmount", entity.saleCardAmount);//卡券金
        params.put("payAmount", entity.payAmount);
        params.put("checkInDate", entity.checkInDate);
        params.put("checkOutDate", entity.checkOutDate);
        params.put("contactName", entity.contactName);
        params.put("contactMobile", entity.contactMobile);
        params.put("homeCityId", GiftFragment.belongCityId);
        // The coupon ids are built here, at submit time, so a later setCoupons call affects only
        // later submissions.
        String couponIds = buildCouponIds();
        params.put("couponIds", couponIds);

        HttpClient.request(ApiUrls.getHost() + ApiUrls.addOrder, context, params,
                new HttpCallback<BaseResponse<SureOrderIDEntity>>() {

                    @Override
                    public void onError(String code, String message) {
                        super.onError(code, message);
                        listener.showOrderError(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<SureOrderIDEntity> entity,
                                          Call call, Response response) {
                        SureOrderIDEntity data = entity.data;
                        listener.showOrderId(data);
                    }

                });
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list still change
     * which coupons the next submitOrder sends.
     */
    public void setCoupons(ArrayList<CanUseCardCouponsEntity> mDataList) {
        this.couponList = mDataList == null ? new ArrayList<CanUseCardCouponsEntity>() : mDataList;
    }

    /**
     * Joins the ids with commas and no trailing separator. For example, ids 12 and 34 give 12,34,
     * a single id gives 12, and a null or empty list gives an empty string.
     */
    private String joinCouponIds(List<CanUseCardCouponsEntity> couponsList) {
        if (couponsList == null) {
            return "";
        }
        String couponIds = "";
        for (int i = 0; i < couponsList.size(); i++) {
            CanUseCardCouponsEntity temp = couponsList.get(i);

            if (i != 0) {
                couponIds += ",";
            }
            couponIds += temp.getId();
        }

        return couponIds;
    }

    /**
     * The null check repeats the guard in joinCouponIds; since couponList is kept non-null, this
     * returns the joined ids.
     */
    private String buildCouponIds() {
        String couponIds = "";

        if (couponList != null) {
            couponIds += joinCouponIds(couponList);
        }
        return couponIds;
    }

    /**
     * Returns the stored list itself, so edits made through it change the coupons of the next
     * submitOrder.
     */
    public ArrayList<CanUseCardCouponsEntity> getCoupons() {
        return couponList == null ? new ArrayList<CanUseCardCouponsEntity>() : couponList;
    }
}
