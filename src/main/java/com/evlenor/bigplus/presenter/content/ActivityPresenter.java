/*
 * Sends activity-detail requests through HttpClient and hands each result to a ChannelOptionView,
 * passing this presenter into every HttpClient.request call. Two loaders call the same contDetail
 * endpoint, one keyed by activityId and one by a numeric id, and both end in showChannelData. The
 * attendance check sends its Boolean to one of two view methods, chosen by the favorite flag. The
 * task call builds its countdown dialog directly from the given Context instead of going through
 * the view.
 */
package com.evlenor.bigplus.presenter.content;

import android.content.Context;

import com.evlenor.bigplus.comment.contract.ChannelOptionView;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.others.TaskFinishEntity;
import com.evlenor.bigplus.entity.service.ChannelDataEntity;
import com.evlenor.bigplus.presenter.base.BasePresenter;
import com.evlenor.bigplus.weiget.CountdownDialog;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @description:  活动详情类
 */

public class ActivityPresenter extends BasePresenter<ChannelOptionView> {

    /**
     * The request map carries only activityId, and that key is the only difference from
     * loadChannelDetail.
     */
    public void loadActivityChannel(String activityId) {
        Map<String, Object> mapRequest = new HashMap<>();
        mapRequest.put("activityId", activityId);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.contDetail, this, mapRequest, new HttpCallback<BaseResponse<ChannelDataEntity.ChannelDataBean>>() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                if (getView() != null) {
                    // The exception message is passed on as it is, so the view may receive null
                    // for exceptions that carry no message.
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseResponse<ChannelDataEntity.ChannelDataBean> channelDataBeanBaseResponse, Call call, Response response) {
                if (getView() != null) {
                    // Only the data field of the response envelope goes to the view.
                    getView().showChannelData(channelDataBeanBaseResponse.data);
                }
            }
        });
    }

    /**
     * Same endpoint and callbacks as loadActivityChannel, but the long id is sent under the "id"
     * key.
     */
    public void loadChannelDetail(long id) {
        Map<String, Object> mapRequest = new HashMap<>();
        mapRequest.put("id", id);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.contDetail, this, mapRequest, new HttpCallback<BaseResponse<ChannelDataEntity.ChannelDataBean>>() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseResponse<ChannelDataEntity.ChannelDataBean> channelDataBeanBaseResponse, Call call, Response response) {
                if (getView() != null) {
                    getView().showChannelData(channelDataBeanBaseResponse.data);
                }
            }
        });
    }

    /**
     * favorite picks the view method that receives the result: true sends the returned Boolean to
     * setRefreshEnabled, and false sends it to setLoadingVisible.
     */
    public void setFavoriteState(String activityId, final boolean favorite) {
        Map<String, Object> mapRequest = new HashMap<>();
        mapRequest.put("activityId", activityId);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.isAttendActivity, this, mapRequest, new HttpCallback<BaseResponse<Boolean>>() {
            // This override receives a server code and message. Failures reach the view only when
            // favorite is false, so a failed call with true leaves the view untouched.
            @Override
            public void onFailure(String code, String message) {
                if (!favorite && getView() != null) {
                    getView().showChannelInfo(code, message);
                }
            }

            @Override
            public void onSuccess(BaseResponse<Boolean> booleanBaseResponse, Call call, Response response) {
                if (favorite) {
                    if (getView() != null) {
                        getView().setRefreshEnabled(booleanBaseResponse.data);
                    }
                } else {
                    if (getView() != null) {
                        getView().setLoadingVisible(booleanBaseResponse.data);
                    }
                }
            }
        });

    }

    /**
     * eventKey is posted to finishTask, and the response is acted on only when the key is
     * "shareshow".
     */
    public void shareTaskReward(final String eventKey, final Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("eventKey", eventKey);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.finishTask, this, map, new HttpCallback<BaseResponse<TaskFinishEntity>>() {
            // Errors are swallowed, so a failed task report gives no feedback.
            @Override
            public void onError(Call call, Response response, Exception e) {

            }

            @Override
            public void onSuccess(BaseResponse<TaskFinishEntity> taskFinishEntityBaseResponse, Call call, Response response) {
                // Calling equals on the constant means a null eventKey just skips the dialog
                // instead of throwing.
                if ("shareshow".equals(eventKey)) {
                    // Example: data.points of 5 opens the countdown with 5, while 0 or fewer shows
                    // nothing. data is read without a null check, so it must be present on
                    // success.
                    if (taskFinishEntityBaseResponse.data.points > 0) {
                        // The dialog is created from the passed Context with no getView() check,
                        // so it is shown even when no view is attached.
                        CountdownDialog.create(context).showCountdown(taskFinishEntityBaseResponse.data.points);
                    }
                }
            }
        });
    }
}
