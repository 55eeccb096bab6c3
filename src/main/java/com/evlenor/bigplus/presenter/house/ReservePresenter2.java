/*
 * Drives a reservation screen through a ReserveView. It fetches the computed reservation amount
 * for a parameter map built by the caller, loads one room's details by entrust and room id, and
 * submits the reservation, each as a separate request with this presenter as the tag. Every
 * callback reports to the view only while it is non-null and then calls showEmpty, whether the
 * call succeeded or failed. getCityName is a local lookup against the cached city table and sends
 * no request.
 */
package com.evlenor.bigplus.presenter.house;

import android.text.TextUtils;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.CityDao;
import com.evlenor.bigplus.entity.house.ReserveEntity;
import com.evlenor.bigplus.entity.house.ReserveHouseRoomEntity;
import com.evlenor.bigplus.entity.others.CityEntity;
import com.evlenor.bigplus.presenter.base.BasePresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigplus.request.ReserveView;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ReservePresenter2 extends BasePresenter<ReserveView> {

    /**
     * 加载预定信息
     */
    public void loadReserve(HashMap<String, Object> map) {

        // Dereferences view without a null check, so loadReserve must be called while a view is
        // attached.
        view.hideLoading();

        // The map is sent as given; this method adds no keys.
        HttpClient.request(ApiUrls.getHost() + ApiUrls.caculateResMoney, this, map,
                new HttpCallback<BaseResponse<ReserveEntity>>() {
                    @Override
                    public void onError(String code, String message) {
                        if (view != null) {
                            view.showReserveFailureMessage(code, message);
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<ReserveEntity> response,
                                         Call call, Response rawResponse) {
                        if (view != null) {
                            view.showReserveResult(response.data);
                            view.showEmpty();
                        }
                    }
                });
    }

    /**
     * 根据城市码获取城市名字，找不到时返回广州
     */
    public String getCityName(String gbcode) {

        // Default returned when no view is attached, when the table is empty, or when no entry has
        // the given gbcode.
        String cityName = "广州";
        if (view == null) {
            return cityName;
        }
        // The cast requires the view to be a BaseActivity, whose database helper backs the
        // CityDao; because the first match returns, the sort order decides which entry wins when
        // gbcodes repeat.
        List<CityEntity> list =
                NumberUtils.sortCities(new CityDao(((BaseActivity) view).getDatabaseHelper()).queryAll());
        int temp = list.size();
        for (int i = 0 ; i < temp ; i++){
            CityEntity cityEntity = list.get(i);
            if (TextUtils.equals(gbcode,cityEntity.gbcode)){
                return cityEntity.cityname;
            }
        }
        return cityName;
    }

    /**
     * 获取房间信息
     *
     * @param houseEntrustId
     * @param roomId
     */
    public void loadRoomReserve(String houseEntrustId, String roomId) {

        // Like loadReserve, this uses view directly and needs an attached view.
        view.hideLoading();

        HashMap<String, Object> map = new HashMap<>();
        // Both ids are put as given, including null values, which HashMap accepts.
        map.put("houseEntrustId", houseEntrustId);
        map.put("roomId", roomId);

        HttpClient.request(ApiUrls.getHost() + ApiUrls.queryHouseRoom, this, map,
                new HttpCallback<BaseResponse<ReserveHouseRoomEntity>>() {
                    @Override
                    public void onError(String code, String message) {
                        super.onError(code, message);
                        if (view != null) {
                            view.showSaveFailure(code, message);
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<ReserveHouseRoomEntity> response,
                                         okhttp3.Call call, Response rawResponse) {
                        if (view != null) {
                            view.showRoomInfo(response.data);
                            view.showEmpty();
                        }
                    }
                });
    }

    /**
     * 提交预约
     */
    public void submitReserve(HashMap<String, Object> map) {

        // Needs an attached view, since it is dereferenced before the request.
        view.hideLoading();

        // Posts the caller's map to registVerified; the response body is not read, and only
        // success or failure reaches the view.
        HttpClient.request(ApiUrls.getHost() + ApiUrls.registVerified, this, map,
                new HttpCallback<BaseResponse<Object>>() {
                    @Override
                    public void onError(String code, String message) {
                        super.onError(code, message);
                        if (view != null) {
                            view.showReserveHouseError(code, message);
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<Object> response,
                                         okhttp3.Call call, Response rawResponse) {
                        if (view != null) {
                            view.showReserveSuccess();
                            view.showEmpty();
                        }
                    }
                });
    }
}
