/*
 * Prepares each outgoing request and reports failures. onRequest builds a header map of path,
 * device fields, timestamp, version and token (when logged in), copies each entry onto the
 * request, then adds sign computed over that same map plus apikey, authCode and distinctId. It
 * then logs the JSON parameters and, for POST requests without file parameters, sends them as a
 * JSON body. onError logs the throwable and shows a toast chosen by its type.
 */
package com.evlenor.bigplus.utils;

import android.text.TextUtils;

import com.evlenor.bigpluslib.data.http.exception.HttpException;
import com.evlenor.bigpluslib.data.http.model.HttpParams;
import com.evlenor.bigpluslib.data.http.request.PostRequest;
import com.evlenor.bigpluslib.data.http.request.base.Request;
import com.evlenor.bigpluslib.network.http.interceptor.HttpInterceptor;
import com.evlenor.bigpluslib.utils.ApiSigner;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public class RequestInterceptor implements HttpInterceptor {
    @Override
    public void onRequest(Request request) {
        Map<String, String> headers = new HashMap<>();
        // The appKey text is removed from the base URL; replace then drops every "/crm" when the
        // path starts with it, e.g. "/crm/user/info" becomes "/user/info".
        String url = request.getBaseUrl().replace(ApiSigner.appKey, "");
        headers.put("url", url.startsWith("/crm")?url.replace("/crm",""):url);
        headers.put("deviceId", ApiSigner.deviceId);
        headers.put("deviceType", ApiSigner.platform);
        headers.put("timestamp", System.currentTimeMillis() + "");
        headers.put("version", ApiSigner.versionName);
        String token = SpUtils.getString(SpUtils.loginTokenKey, "");
        // The token is only added, and so only signed, when it is non-empty.
        if (!TextUtils.isEmpty(token)) {
            headers.put("token", token);
        }

        for (Map.Entry<String, String> entry : headers.entrySet()) {
            request.headers(entry.getKey(), entry.getValue());
        }
        // sign is computed after the map is complete; the headers added from here on are not part
        // of the signed set.
        request.headers("sign", ApiSigner.sign(headers));
        request.headers("apikey", ApiSigner.apiKey);
        request.headers("authCode", "YOUR_AUTH_CODE");
        request.headers("distinctId",  SensorsDataAPI.sharedInstance().getAnonymousId());

        HttpParams jsonParams = request.getJsonParams();
        // Null params become an empty HttpParams, so logging and the JSON body still have a value.
        if (null == jsonParams) {
            jsonParams = new HttpParams();
        }
        String toJson = jsonParams.toString();
        LogUtils.json("---> 请求参数 <---LogInterceptor", toJson);

        if (request instanceof PostRequest) {
            // Requests carrying file parameters keep their form body; only the others get the JSON
            // string.
            if (ObjectUtils.isEmpty(request.getParams().fileParamsMap)) {
                ((PostRequest) request).upJsonString(toJson);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (null != throwable) {
            LogUtils.eTag(" ---> 发生异常 <---LogInterceptor", throwable.toString());
        }

        // Connection failures toast a network message and return early.
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            ToastUtils.showShort("请检查网络是否连接");
            return;
        }
        // Timeouts and HttpException get their own toasts; other throwables are only logged.
        if (throwable instanceof SocketTimeoutException) {// 请求超时
            ToastUtils.showShort("连接超时，请稍后重试");
        } else if (throwable instanceof HttpException) {// 服务器返回的错误
            ToastUtils.showShort("服务器异常，请稍后重试");
        }
    }
}
