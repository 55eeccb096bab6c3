/*
 * Runs the account flows for the mine section: sending an SMS code, resetting a password, and
 * logging in by password or code. A login stores the token and related values in SpUtils, asks the
 * isAuthentication endpoint whether the account is authenticated, and then fetches the user's
 * profile. That profile goes into the static AppApplication.userData and into SpUtils before
 * onLoginStepDone is called. Each step reports failure through onLoginStepFail, and the caller's
 * tag labels every request.
 */
package com.evlenor.bigplus.presenter.mine;

import android.text.TextUtils;
import android.util.Log;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.TokenDataEntity;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.view.mine.MineStatusView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * function: LoginPresenter
 */
public class LoginPresenter {
    private MineStatusView view;

    public LoginPresenter(MineStatusView view) {
        this.view = view;
    }

    /**
     * The usedAthentication flag comes from checkAccountStatus and is stored on the user data, the
     * application state and a per-user preference.
     */
    private void fetchUserInfo(String tag, boolean usedAthentication) {
        HashMap<String, Object> map = new HashMap<>();
        HttpClient.request(ApiUrls.getHost() + ApiUrls.getUserInfo, tag, map, new HttpCallback<BaseResponse<UserDataEntity>>() {
            @Override
            public void onResponseError(String errorCode, String message) {
                super.onResponseError(errorCode, message);
                view.onLoginStepFail(errorCode, message);
            }

            @Override
            public void onSuccess(BaseResponse<UserDataEntity> response, Call call, Response e1) {
                UserDataEntity data = response.data;
                Log.e("用户信息", "用户信息===>" + response.data.toString());

                // The global user data is replaced by the fetched object itself, and its userId is
                // copied from the server id.
                AppApplication.userData = data;
                AppApplication.userData.setUserId(data.getId());
                // The authentication flag is kept as the text "1" or "0", and an empty alias
                // defaults to "poker".
                AppApplication.userData.setIsAuthentication(usedAthentication ? "1" : "0");
                if (StringUtils2.isEmpty(AppApplication.userData.getAlias())) {
                    AppApplication.userData.setAlias("poker");
                }

                // Saved under loginUserDataKey so the profile is still there after a restart,
                // before the view is told the login finished.
                SpUtils.putObject(SpUtils.loginUserDataKey, AppApplication.userData);
                AppApplication.hasCheckedIn = usedAthentication;
                // The key is the user id followed by "user_check_in", so every account keeps its
                // own flag.
                SpUtils.putBoolean(data.getId() + "user_check_in", usedAthentication);
                view.onLoginStepDone();
            }
        });
    }

    /**
     * Sends mobile, authCode and password to the findPassword endpoint.
     */
    public void findPassword(String tag, String mobile, String authCode, String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("authCode", authCode);
        map.put("password", password);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.findPassword, tag, map, new HttpCallback<BaseResponse<Object>>() {
            @Override
            public void onResponseError(String errorCode, String message) {
                super.onResponseError(errorCode, message);
                view.onLoginStepFail(errorCode, message);
            }

            @Override
            public void onSuccess(BaseResponse<Object> userDataEntityBaseResponse, Call call, Response e1) {
                // The response body is ignored, and success is reported through the same
                // onLoginStepDone used by login.
                view.onLoginStepDone();
            }
        });
    }


    /**
     * Called by login once the token is stored. The tag is passed on to the profile request that
     * follows.
     */
    public void checkAccountStatus(String tag) {
        HashMap<String, Object> map = new HashMap<>();
        HttpClient.request(ApiUrls.getHost() + ApiUrls.isAuthentication, tag, map, new HttpCallback<BaseResponse<String>>() {
            @Override
            public void onResponseError(String errorCode, String message) {
                super.onResponseError(errorCode, message);
                view.onLoginStepFail(errorCode, message);
            }

            @Override
            public void onSuccess(BaseResponse<String> aBoolean, Call call, Response response) {
                // Only the exact text "true" counts as authenticated. Null, "false" or any other
                // value gives false.
                fetchUserInfo(tag, "true".equals(aBoolean.data));
            }
        });
    }

    /**
     * Runs login, then checkAccountStatus, then fetchUserInfo; onLoginStepDone comes only after user
     * data is stored. A password login sends password and a code login sends authCode, never both.
     */
    public void login(String mobile, String password, String authCode, String tag, boolean passwordLogin) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userName", String.valueOf(mobile));
        map.put("action", "login");
        // The endpoint depends on the login mode, while userName and action are sent in both
        // modes. String.valueOf sends a null argument as the text "null".
        String url = passwordLogin ? ApiUrls.passLogin : ApiUrls.login;
        if (passwordLogin) {
            map.put("password", String.valueOf(password));
        } else {
            map.put("authCode", String.valueOf(authCode));
        }
        HttpClient.request(ApiUrls.getHost() + url, tag, map, new HttpCallback<BaseResponse<TokenDataEntity>>() {
            @Override
            public void onResponseError(String errorCode, String message) {
                view.onLoginStepFail(errorCode, message);
            }

            @Override
            public void onSuccess(BaseResponse<TokenDataEntity> response, Call call, Response e1) {
                // The token has to be stored before the status and profile requests, which run
                // after this point.
                SpUtils.putString(SpUtils.loginTokenKey, response.data.getToken());
                // is_new is true only when the server's action is "register", meaning this login
                // created the account.
                SpUtils.putBoolean("is_new", TextUtils.equals(response.data.getAction(), "register"));
                SpUtils.putString("activity_url", response.data.getActivityUrl());
                SpUtils.putString("login_phone", mobile);
                checkAccountStatus(tag);
            }
        });
    }


    public void sendSmsCode(String telNumber, String tag) {
        // Only emptiness and a length of exactly 11 are checked. Anything else is rejected before
        // any request is sent.
        if (StringUtils2.isEmpty(telNumber) || telNumber.length() != 11) {
            view.onSmsCodeFail("请输入正确手机号！");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", telNumber);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.sendCode, tag, map, new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onResponseError(String errorCode, String message) {
                super.onResponseError(errorCode, message);
                view.onSmsCodeFail(message);
            }

            @Override
            public void onSuccess(BaseResponse<Void> response, Call call, Response e1) {
                // Success is reported to the view through showLoading. The Void response carries
                // no data.
                view.showLoading();
            }
        });
    }
}
