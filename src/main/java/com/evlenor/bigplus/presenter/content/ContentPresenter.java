/*
 * Makes the content detail screen's network calls and feeds the results into a ChannelCommentView.
 * Each public method builds a parameter map, posts it to one ApiUrls endpoint through HttpClient
 * with this presenter attached, and maps each callback to one view method. The caller is
 * identified as userNo, which is the userData user id, or ApiSigner.deviceId when
 * AppApplication.userData is null. submitComment is the exception and reads userData directly. The
 * two detail loaders share contDetail and differ only in whether activityId or id is sent.
 */
package com.evlenor.bigplus.presenter.content;

import android.content.Context;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.comment.contract.ChannelCommentView;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.others.TaskFinishEntity;
import com.evlenor.bigplus.entity.service.ChannelDataEntity;
import com.evlenor.bigplus.entity.show.CommentEntity;
import com.evlenor.bigplus.presenter.base.BasePresenter;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.utils.ApiSigner;
import com.evlenor.bigpluslib.utils.StringUtils2;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Description: 浏览详情页
 */
public class ContentPresenter extends BasePresenter<ChannelCommentView> {

    /**
     * 发表评论
     *
     * @param contentIdLong 内容ID
     */
    public void submitComment(long contentIdLong, String content) {
        // AppApplication.userData is dereferenced without a null check, so it must be set before a
        // comment is submitted. Unlike the other requests, there is no deviceId fallback here.
        Map<String, Object> mapRequest = new HashMap<>();
        mapRequest.put("userId", AppApplication.userData.getId());
        mapRequest.put("userName", AppApplication.userData.getAlias());
        // The userImg key is always sent, as an empty string whenever StringUtils2.isEmpty reports
        // the image as empty.
        if (StringUtils2.isEmpty(AppApplication.userData.getImage())) {
            mapRequest.put("userImg", "");
        } else {
            mapRequest.put("userImg", AppApplication.userData.getImage());
        }
        // contentId is sent as a long and content as given, with no length or emptiness check
        // before the request.
        mapRequest.put("contentId", contentIdLong);
        mapRequest.put("content", content);
        // Every callback re-checks getView() because the view may already be gone when the
        // response arrives.
        HttpClient.request(ApiUrls.getHost() + ApiUrls.addComment, this, mapRequest, new HttpCallback<BaseResponse<CommentEntity>>() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                if (getView() != null) {
                    // Comment failures use showPraiseResult, the same view method that likeContent
                    // uses for its errors.
                    getView().showPraiseResult(e.getMessage());
                }
            }


            @Override
            public void onSuccess(BaseResponse<CommentEntity> channelCuiPraiseEntityBaseResponse, Call call, Response response) {
                // Success hands over to the view, which reloads the comments. The returned CommentEntity is not read.
                if (getView() != null) {
                    getView().onCommentSuccess();
                }
            }
        });
    }


    /**
     * 查询是否感兴趣
     *
     * @param contentId 内容ID
     */
    public void loadContentStatus(long contentId) {
        // Queries queryInterest for this content and the current userNo.
        Map<String, Object> mapRequest = new HashMap<>();
        mapRequest.put("contentId", contentId);
        // Falls back to ApiSigner.deviceId when userData is null, so the request still carries an
        // identifier.
        mapRequest.put("userNo", AppApplication.userData != null ? AppApplication.userData.getUserId() : ApiSigner.deviceId);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.queryInterest, this, mapRequest, new HttpCallback<BaseResponse<CommentEntity>>() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                if (getView() != null) {
                    getView().showPraiseResult(e.getMessage());
                }
            }


            @Override
            public void onSuccess(BaseResponse<CommentEntity> channelCuiPraiseEntityBaseResponse, Call call, Response response) {
                // The CommentEntity payload is not read. Success triggers the same
                // onCommentSuccess that submitComment uses.
                if (getView() != null) {
                    getView().onCommentSuccess();
                }
            }
        });
    }

    /**
     * Sends a like for contentId, identified by the same userNo rule.
     */
    public void likeContent(long contentId) {
        Map<String, Object> mapRequest = new HashMap<>();
        mapRequest.put("contentId", contentId);
        mapRequest.put("userNo", AppApplication.userData != null ? AppApplication.userData.getUserId() : ApiSigner.deviceId);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.addUps, this, mapRequest, new HttpCallback<BaseResponse<Object>>() {
            // This overload receives a server code and message, and only msg reaches the view.
            @Override
            public void onError(String code, String msg) {
                if (getView() != null) {
                    getView().showPraiseResult(msg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> response, Call call, Response response2) {
                if (getView() != null) {
                    getView().onLikeSuccess();
                }
            }
        });
    }

    /**
     * 完成任务接口
     */
    public void finishTask(final String eventKey, final Context context) {
        // Unlike ActivityPresenter.shareTaskReward, any eventKey can lead to the dialog, and the
        // dialog is requested through the view.
        Map<String, Object> map = new HashMap<>();
        map.put("eventKey", eventKey);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.finishTask, this, map, new HttpCallback<BaseResponse<TaskFinishEntity>>() {
            // Errors are ignored, so the view hears nothing when the task report fails.
            @Override
            public void onError(Call call, Response response, Exception e) {

            }

            @Override
            public void onSuccess(BaseResponse<TaskFinishEntity> taskFinishEntityBaseResponse, Call call, Response response) {
                // Example: data.points of 3 calls showCountdownDialog(3), and 0 leaves the view
                // alone. The points check runs before the view check, so data must be present.
                if (taskFinishEntityBaseResponse.data.points > 0) {
                    if (getView() != null) {
                        getView().showCountdownDialog(taskFinishEntityBaseResponse.data.points);
                    }
                }
            }
        });
    }

    /**
     * 根据活动ID加载详情
     */
    public void loadChannelByActivity(String activityId) {
        // Same request as ActivityPresenter.loadActivityChannel: activityId is sent to contDetail
        // and the result goes to showChannelData.
        Map<String, Object> mapRequest = new HashMap<>();
        mapRequest.put("activityId", activityId);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.contDetail, this, mapRequest, new HttpCallback<BaseResponse<ChannelDataEntity.ChannelDataBean>>() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseResponse<ChannelDataEntity.ChannelDataBean> channelBaseDataEntityBaseResponse, Call call, Response response) {
                if (getView() != null) {
                    getView().showChannelData(channelBaseDataEntityBaseResponse.data);
                }
            }
        });
    }

    /**
     * 根据ID加载详情
     */
    public void loadChannelById(final long id) {
        // Same contDetail request, keyed by the numeric id instead of activityId.
        Map<String, Object> mapRequest = new HashMap<>();
        mapRequest.put("id", id);
        HttpClient.request(ApiUrls.getHost()+ ApiUrls.contDetail, this, mapRequest, new HttpCallback<BaseResponse<ChannelDataEntity.ChannelDataBean>>() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseResponse<ChannelDataEntity.ChannelDataBean> channelBaseDataEntityBaseResponse, Call call, Response response) {
                if (getView() != null) {
                    getView().showChannelData(channelBaseDataEntityBaseResponse.data);
                }
            }
        });
    }

    /**
     * 浏览详情页评论列表
     */
    public void loadComments(long contentId, int page) {
        Map<String, Object> mapRequest = new HashMap<>();
        mapRequest.put("contentId", contentId);
        mapRequest.put("userNo", AppApplication.userData != null ? AppApplication.userData.getUserId() : ApiSigner.deviceId);
        mapRequest.put("page", page);
        // pageSize is fixed at 10, and the caller owns the page counter passed in as page.
        mapRequest.put("pageSize", 10);
        HttpClient.request(ApiUrls.getHost()+ApiUrls.queryComments, this, mapRequest, new HttpCallback<ListResponse<CommentEntity>>() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                if (getView() != null) {
                    // Errors go to showCommentError rather than showMessage, so the view receives
                    // a failed comment page separately from a failed detail load.
                    getView().showCommentError(e.getMessage());
                }
            }

            @Override
            public void onSuccess(ListResponse<CommentEntity> commentEntityListResponse, Call call, Response response) {
                if (getView() != null) {
                    // rows and total from the ListResponse are passed to the view unchanged and
                    // together.
                    getView().showCommentList(commentEntityListResponse.rows, commentEntityListResponse.total);
                }
            }
        });
    }
}
