package com.evlenor.bigpluslib.network.http.interceptor;

import com.evlenor.bigpluslib.data.http.request.base.Request;

/** Called by HttpClientHelper before each request is sent and on each failure. */
public interface HttpInterceptor {
    void onRequest(Request request);

    void onError(Throwable throwable);
}
