/*
 * Drives the house detail screen by turning house, favorite, community and activity requests into
 * HTTP POSTs and passing each parsed reply to the attached HouseDetailView. Every method builds a
 * fresh parameter map and posts it to the shared host plus one endpoint path, passing this
 * presenter along. The reply is handled in an anonymous callback. Each callback checks getView()
 * for null before touching the view, so a reply that arrives with no view causes no UI call. The
 * presenter keeps no state between calls; the favorite id goes to the view through showFavoriteId.
 */
package com.evlenor.bigplus.presenter.house;

import android.text.TextUtils;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.house.CommunityDetailEntity;
import com.evlenor.bigplus.entity.house.HouseCollectedEntity;
import com.evlenor.bigplus.entity.house.HouseDetailEntity;
import com.evlenor.bigplus.entity.house.QueryLeaseBean;
import com.evlenor.bigplus.presenter.base.BasePresenter;
import com.evlenor.bigplus.request.HouseDetailView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class HouseDetailPresenter extends BasePresenter<HouseDetailView> {

    /**
     * 获取房源信息
     */
    public void loadLeaseDetail(HouseDetailEntity house, boolean isHouse) {
        // Reads four fields from house.house, so both house and its house member must be non-null;
        // leaseType is sent under the key rentType.
        HashMap<String, Object> params = new HashMap<>();
        params.put("houseAddress", house.house.houseAddress);
        params.put("houseEntrustId", house.house.houseEntrustId);
        params.put("roomId", house.house.roomId);
        params.put("rentType", house.house.leaseType);
        // The user id and mobile are added only for a logged-in user whose id is non-empty; a
        // guest request carries just the four house fields.
        if (AppApplication.userData != null
                && !TextUtils.isEmpty(AppApplication.userData.getId())) {
            params.put("userId", AppApplication.userData.getId());
            params.put("mobile", AppApplication.userData.getMobile());
        }
        getView().hideLoading();
        HttpClient.post(ApiUrls.getHost() + ApiUrls.queryByHouseAndRooms, this, params,
                new HttpCallback<BaseResponse<QueryLeaseBean>>() {
                    @Override
                    public void onFailure(String errorNo, String strMsg) {
                        // The failure path shows the empty state, then hands the server's error
                        // code and message to the view; unlike the favorite callbacks, it does not
                        // call super.onFailure first.
                        if(getView() == null) {
                            return;
                        }
                        getView().showEmpty();
                        getView().showLeaseInfoFailure(errorNo, strMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<QueryLeaseBean> data, Call call, Response response) {
                        if (getView() == null) {
                            return;
                        }
                        // isHouse is captured from the method call and passed through unchanged
                        // with the lease data.
                        getView().showLeaseInfo(data.data, isHouse);
                        getView().showEmpty();
                    }
                }

        );
    }


    /**
     * 收藏
     */
    public void collectHouse(String propertyEntrustId, String propertyRoomId) {
        // Adds the entrust and room pair to favorites. The reply carries the new favorite record,
        // whose id goes to showFavoriteId; cancelCollect takes such an id as its third argument.
        HashMap<String, Object> params = new HashMap<>();
        params.put("houseEntrustId", propertyEntrustId);
        params.put("roomId", propertyRoomId);
        getView().hideLoading();
        HttpClient.post(ApiUrls.getHost() + ApiUrls.addFavorite, this, params,
                new HttpCallback<BaseResponse<HouseCollectedEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<HouseCollectedEntity> data, Call call, Response response) {
                        if (getView() == null) {
                            return;
                        }
                        // The view is told the favorite changed before it gets the new id, the
                        // toast and the empty state.
                        getView().onFavoriteChanged();
                        getView().showFavoriteId(data.data.id);
                        getView().showToast("收藏成功");
                        getView().showEmpty();
                    }

                    @Override
                    public void onFailure(String errorNo, String strMsg) {
                        // super.onFailure runs before the null-view check, so the base callback's
                        // failure handling happens even when no view is attached.
                        super.onFailure(errorNo, strMsg);
                        if (getView() == null) {
                            return;
                        }
                        getView().showFollowFailure(errorNo, strMsg);
                        getView().showEmpty();
                    }
                });
    }

    /**
     * 取消收藏
     */
    public void cancelCollect(String houseEntrustId, String propertyRoomId, String id) {
        // Sends the favorite record id along with the entrust and room ids. On success the view
        // receives an empty favorite id, which marks the house as no longer collected.
        HashMap<String, Object> params = new HashMap<>();
        params.put("houseEntrustId", houseEntrustId);
        params.put("roomId", propertyRoomId);
        params.put("id", id);
        getView().hideLoading();
        HttpClient.post(ApiUrls.getHost() + ApiUrls.deleteFavoriteById, this, params,
                new HttpCallback<BaseResponse<Object>>() {
                    @Override
                    public void onFailure(String errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        if (getView() == null) {
                            return;
                        }
                        getView().showFollowFailure(errorNo, strMsg);
                        getView().showEmpty();
                    }

                    @Override
                    public void onSuccess(BaseResponse<Object> data, Call call, Response response) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onFavoriteChanged();
                        getView().showFavoriteId("");
                        getView().showToast("取消收藏成功");
                        getView().showEmpty();
                    }
                });
    }

    /**
     * The community id is sent under the key buildId. No loading or empty-state calls surround
     * this request, unlike the lease and favorite methods.
     */
    public void loadCommunityDetail(String communityId){
        HashMap<String, Object> params = new  HashMap<>();
        params.put("buildId",communityId);
        HttpClient.post(ApiUrls.getHost() + ApiUrls.communityDetail, this, params, new HttpCallback<BaseResponse<CommunityDetailEntity>>() {
            @Override
            public void onSuccess(BaseResponse<CommunityDetailEntity> data, Call call, Response response) {
                if(getView() == null) {
                    return;
                }
                getView().showCommunityDetail(data.data);
            }

            // Overrides onError rather than onFailure, so the view gets the exception's message
            // here. The error-code failure path keeps the base callback's behavior.
            @Override
            public void onError(Call call, Response response, Exception e) {
                if(getView() == null) {
                    return;
                }
                getView().showDetailError(e.getMessage());
            }
        });
    }

    /**
     * 主题活动详情
     */
    public void loadActivityHouse(String houseEntrustId, String roomId, String id, String activityId) {
        // All four ids are sent as given. The full HouseDetailEntity from the reply goes to
        // showHouseDetail, and an exception's message goes to showHouseError.
        HashMap<String, Object> params = new HashMap<>();
        params.put("houseEntrustId", houseEntrustId);
        params.put("roomId", roomId);
        params.put("id", id);
        params.put("activityId", activityId);
        HttpClient.post(ApiUrls.getHost() + ApiUrls.hsDetail, this, params, new HttpCallback<BaseResponse<HouseDetailEntity>>() {
            @Override
            public void onSuccess(BaseResponse<HouseDetailEntity> data, Call call, Response response) {
                if(getView() == null) {
                    return;
                }
                getView().showHouseDetail(data.data);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                if(getView() == null) {
                    return;
                }
                getView().showHouseError(e.getMessage());
            }
        });
    }
}
