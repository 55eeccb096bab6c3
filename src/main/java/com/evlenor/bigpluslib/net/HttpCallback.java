package com.evlenor.bigpluslib.net;

import java.net.ConnectException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Result of an HttpClient request, delivered on the main thread. The hooks of each kind chain
 * into one another by default, so whichever one a caller overrides is reached:
 * success: onSuccess, onResult, onResponseSuccess, onRequestSuccess, onSucccess;
 * business error (code != "0001"): onError(code, msg), onFailure, onFail, onResponseError,
 * onServerError, onRequestError;
 * transport error: onError(call, response, e), onFailure(call, response, e), then the business
 * error chain with code "0009" (no connection) or "0000".
 */
public abstract class HttpCallback<T> {

    public void onSuccess(T t, Call call, Response response) {
        onResult(t, call, response);
    }

    public void onResult(T t, Call call, Response response) {
        onResponseSuccess(t, call, response);
    }

    public void onResponseSuccess(T t, Call call, Response response) {
        onRequestSuccess(t, call, response);
    }

    public void onRequestSuccess(T t, Call call, Response response) {
        onSucccess(t, call, response);
    }

    public void onSucccess(T t, Call call, Response response) {
    }

    public void onError(String code, String msg) {
        onFailure(code, msg);
    }

    public void onFailure(String code, String msg) {
        onFail(code, msg);
    }

    public void onFail(String code, String msg) {
        onResponseError(code, msg);
    }

    public void onResponseError(String code, String msg) {
        onServerError(code, msg);
    }

    public void onServerError(String code, String msg) {
        onRequestError(code, msg);
    }

    public void onRequestError(String code, String msg) {
    }

    public void onError(Call call, Response response, Exception e) {
        onFailure(call, response, e);
    }

    public void onFailure(Call call, Response response, Exception e) {
        String code = e instanceof UnknownHostException || e instanceof ConnectException ? "0009" : "0000";
        onError(code, e.getMessage() != null ? e.getMessage() : e.toString());
    }
}
