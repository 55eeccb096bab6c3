/*
 * Static helpers for opening screens, building URLs and small display values. openChannel routes a
 * content item to a web page, article or topic screen by its type, and counts link views through
 * addViews. startCheckIn and startLoginAndRun open a screen with a logic code and park a listener
 * in LogicCodeBlock for a later dispatch; requireLogin opens the login screen with a logic code
 * but registers nothing. The remaining helpers set up the push SDK, request runtime permissions
 * and clear stored login data.
 */
package com.evlenor.bigplus.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.house.SpecialTopicEntity;
import com.evlenor.bigplus.entity.mine.MyMessageEntity;
import com.evlenor.bigplus.entity.service.ChannelDataEntity;
import com.evlenor.bigplus.tracking.ContentCountEvent;
import com.evlenor.bigplus.ui.activity.house.SpecialTopicDetailActivity;
import com.evlenor.bigplus.ui.activity.mine.LoginActivity;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigplus.ui.activity.service.CheckInActivity;
import com.evlenor.bigplus.ui.activity.show.ShowDetailActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.igexin.sdk.PushManager;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class NavigationUtils {

    /**
     * Returns true when a user is logged in. Otherwise it opens LoginActivity with logicCode under
     * "extra_logic_code" and returns false, so callers should stop on false.
     */
    public static boolean requireLogin(int logicCode) {
        if (AppApplication.userData == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("extra_logic_code", logicCode);
            ActivityUtils.startActivity(bundle, LoginActivity.class);
            return false;
        }
        return true;
    }

    /**
     * For example, "6222021234" gives "1234"; strings of four chars or fewer come back whole, and
     * null gives "".
     */
    public static String lastFour(String s) {
        if (s == null) {
            return "";
        } else if (s.length() > 4) {
            return s.substring(s.length() - 4);
        } else {
            return s;
        }
    }

    /**
     * A path containing "http" anywhere, not only as a prefix, is returned as is; any other path
     * is joined to the base with a "/".
     */
    public static String toImageUrl(String path) {
        if (path != null && path.contains("http")) {
            return path;
        }
        return ApiUrls.ossBaseUrl + "/" + path;
    }

    /**
     * Same "http" test as toImageUrl, but the path is appended to the host with no separator
     * added.
     */
    public static String toApiUrl(String path) {
        if (path != null && path.contains("http")) {
            return path;
        }
        return ApiUrls.getHost() + path;
    }

    public static String getMessageContent(MyMessageEntity entity) {
        if (entity == null || entity.getContent() == null) {
            return null;
        }
        return entity.getContent();

    }

    /**
     * Returns 0 for null or any other source type, 1 for a guideRecord message with empty params,
     * and 2 for a guideRecord message that has params.
     */
    public static int getGuideRecordState(MyMessageEntity entity) {
        if (entity == null) {
            return 0;
        }
        if ("guideRecord".equals(entity.getSourceType())) {
            if (TextUtils.isEmpty(entity.getParams())) {
                return 1;
            }
            return 2;
        }
        return 0;
    }

    /**
     * 打开内容
     */
    public static void openChannel(Context context, ChannelDataEntity.ChannelDataBean item, String source) {

        // Read once up front, with "" when nothing is saved; only link items that point at the
        // activity page use it.
        String token = SpUtils.getString(SpUtils.loginTokenKey, "");

        // Types other than link, activity, article and topic match no branch and open nothing.
        if ("link".equals(item.getType())) {//跳转外链
            // Only link items are counted as viewed; the other types open without calling
            // addViews.
            addViews(item.getId(), context);

            // This page needs a login, and the token is appended with "&" rather than "?".
            if (item.getUrl().contains("pages/activity/activity")) {
                if (AppApplication.userData != null) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("extra_title", item.getTitle());
                    intent.putExtra("extra_url", NavigationUtils.toApiUrl(item.getUrl()) + "&token=" + token);
                    intent.putExtra("show_extra_title", false);
                    intent.putExtra("shareType", source);
                    context.startActivity(intent);
                } else {
                    // Unlike requireLogin, this opens the login screen without a logic code.
                    context.startActivity(new Intent(context, LoginActivity.class));
                }

            } else {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("extra_title", item.getTitle());
                intent.putExtra("extra_url", NavigationUtils.toApiUrl(item.getUrl()));
                intent.putExtra("show_extra_title", false);
                intent.putExtra("shareType", source);
                context.startActivity(intent);
            }

        } else if ("activity".equals(item.getType())) {//跳转活动
            if (AppApplication.userData != null) {
                Intent intent = new Intent(context, WebViewActivity.class);
                int activityType = item.getActivityType();
                // activityType 2 opens the item's url and any other type opens its activityUrl; no
                // extra_title is set in this branch.
                if (activityType == 2) {
                    intent.putExtra("extra_url", NavigationUtils.toApiUrl(item.getUrl()));
                } else {
                    intent.putExtra("extra_url", NavigationUtils.toApiUrl(item.getActivityUrl()));
                }
                intent.putExtra("show_extra_title", false);
                intent.putExtra("shareType", source);
                context.startActivity(intent);
            } else {
                context.startActivity(new Intent(context, LoginActivity.class));
            }

        } else if ("article".equals(item.getType())) {//跳转文章
            Intent intent = new Intent(context, ShowDetailActivity.class);
            intent.putExtra("title", "文章详情");
            intent.putExtra("shareType", source);
            intent.putExtra("id", item.getId());
            context.startActivity(intent);

        } else if ("topic".equals(item.getType())) {//跳转专题
            // Copies the item into a topic entity; its url gets the saved city code, or a fixed
            // default code, as a "?cityCode=" query.
            SpecialTopicEntity specialTopicEntity = new SpecialTopicEntity();
            specialTopicEntity.activityId = item.getActivityId();
            specialTopicEntity.description = item.getDescription();
            specialTopicEntity.goodsShelvesId = item.getShelvesId() + "";
            specialTopicEntity.setShelvesId(item.getShelvesId() + "");
            specialTopicEntity.goodsShelvesName = item.getShelvesName();
            specialTopicEntity.id = item.getId() + "";
            specialTopicEntity.isLink = "link".equals(item.getType()) ? "true" : "false";
            specialTopicEntity.roomNum = item.getRoomNum();
            specialTopicEntity.template = item.getTemplate();
            specialTopicEntity.title = item.getTitle();
            specialTopicEntity.typeImage = item.getTypeImg();
            specialTopicEntity.shortTitle = item.getShortTitle();
            specialTopicEntity.url = NavigationUtils.toApiUrl(item.getUrl()) + "?cityCode=" + SpUtils.getString("city_code", "440100");

            // With a shelves id the topic detail screen opens. Without one, the topic falls back
            // to the article screen, with the topic URL as activityUrl and an empty activityId.
            if (StringUtils2.isNotEmpty(item.getShelvesId())) {
                Log.e("specialTopicEntity", "specialTopicEntity==>" + specialTopicEntity.getShelvesId());
                SpecialTopicDetailActivity.start(context, specialTopicEntity);
            } else {
                Intent intent = new Intent(context, ShowDetailActivity.class);
                intent.putExtra("title", "文章详情");
                intent.putExtra("id", specialTopicEntity.getId());
                intent.putExtra("shareType", source);
                intent.putExtra("activityId", "");
                intent.putExtra("activityUrl", specialTopicEntity.getUrl());
                context.startActivity(intent);
            }

        }
    }

    /**
     * Records a view for a content id. The request is tagged with context. On success it posts
     * ContentCountEvent(2, id) on RxBus; errors are ignored.
     */
    public static void addViews(final long id, Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", id);
        HttpClient.post(ApiUrls.getHost() + ApiUrls.addViews, context, params, new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(BaseResponse<Void> result, Call call, Response response) {
                RxBus.getInstance().post(new ContentCountEvent(2, id));
            }

            @Override
            public void onError(String code, String message) {
            }
        });

    }

    /**
     * Type 2 gives the credit-card label; every other value, including unknown ones, gives the
     * debit-card label.
     */
    public static String cardTypeName(int cardType) {
        switch (cardType) {
            case 2:
                return "信用卡";
            default:
                return "借记卡";
        }
    }

    /**
     * Initialises the push SDK first and then switches push on.
     */
    public static void initPush(Context context) {
        Logger.d("initializing sdk...");
        PushManager.getInstance().initialize(context);
        PushManager.getInstance().turnOnPush(context);
    }

    @SuppressLint("WrongConstant")
    public static void requestPermissions(BaseActivity.PermissionCallback callback, String... permissions) {
        // Rewrites the caller's array in place to the text after the last dot, so
        // "android.permission.CAMERA" becomes "CAMERA"; names without a dot are kept whole.
        for (int i = 0; i < permissions.length; i++) permissions[i] = permissions[i].substring(permissions[i].lastIndexOf('.') + 1);
        PermissionUtils.permission(permissions)
                .rationale((activity, shouldRequest) -> {
                    // Whenever a rationale is due, the request is repeated straight away without
                    // showing anything first.
                    shouldRequest.again(true);
                })
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // A null callback is allowed, and the result is then dropped.
                        if (null != callback) {
                            callback.onGranted();
                        }
                    }

                    @Override
                    public void onDenied() {
                        if (null != callback) {
                            callback.onDenied();
                        }
                    }
                })
                .request();
    }

    /**
     * The listener waits in LogicCodeBlock's single slot, replacing any earlier one, until
     * something dispatches a code.
     */
    public static void startCheckIn(int logicCode, LogicCodeBlock.NextListener listener) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_logic_code", logicCode);
        ActivityUtils.startActivity(bundle, CheckInActivity.class);
        LogicCodeBlock.getInstance().setNextListener(listener);
    }

    /**
     * The flags go under differently named extras: fromYiYuan as "extra_from_draw", fromBigYi as
     * "extra_from_assistance" and fromDT as "extra_from_join".
     */
    public static void startLoginAndRun(int logicCode, boolean fromYiYuan, boolean fromBigYi, boolean fromDT, LogicCodeBlock.NextListener listener) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_logic_code", logicCode);
        bundle.putBoolean("extra_from_draw", fromYiYuan);
        bundle.putBoolean("extra_from_assistance", fromBigYi);
        bundle.putBoolean("extra_from_join", fromDT);
        ActivityUtils.startActivity(bundle, LoginActivity.class);
        LogicCodeBlock.getInstance().setNextListener(listener);
    }

    /**
     * A null context is ignored.
     */
    public static void resumePush(Context context) {
        if (context != null) {
            PushManager.getInstance().turnOnPush(context);
        }
    }

    /**
     * Turns push back on before it clears the saved login data.
     */
    public static void clearLoginInfo(Context context) {
        resumePush(context);
        SpUtils.clearLoginData();
    }

}
