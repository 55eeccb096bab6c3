/*
 * Base of the library's requests: it holds URL, headers, params, tag and converter, and subclasses
 * supply the body through generateRequestBody. newCall hands the request to the shared interceptor
 * first, so headers or params the interceptor adds are read afterwards, then builds an OkHttp
 * request that is always a POST. execute runs synchronously. It retries IOExceptions up to the
 * configured count, throws HttpException for a non-2xx status and otherwise converts the response.
 * Any failure reaches the interceptor's onError before being rethrown.
 */
package com.evlenor.bigpluslib.data.http.request.base;

import com.evlenor.bigpluslib.data.http.exception.HttpException;
import com.evlenor.bigpluslib.data.http.model.HttpParams;
import com.evlenor.bigpluslib.network.client.HttpClientHelper;
import com.evlenor.bigpluslib.network.http.convert.Converter;
import com.evlenor.bigpluslib.network.http.interceptor.HttpInterceptor;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.RequestBody;
import okhttp3.Response;

/** One HTTP request: url, headers, params, tag and the converter of its response. */
public abstract class Request<T> {
    protected final String url;
    /**
     * One value per header name: putting the same key again replaces the earlier value, and
     * insertion order is the order sent.
     */
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected HttpParams params = new HttpParams();
    protected Object tag;
    protected Converter<T> converter;

    protected Request(String url) {
        this.url = url;
    }

    public Request<T> headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public String getBaseUrl() {
        return url;
    }

    public HttpParams getParams() {
        return params;
    }

    /**
     * Returns the same object as getParams.
     */
    public HttpParams getJsonParams() {
        return params;
    }

    public Object getTag() {
        return tag;
    }

    protected abstract RequestBody generateRequestBody();

    /** Runs the request interceptor, then builds the OkHttp call (tagged with this request's tag). */
    public Call newCall() {
        HttpClientHelper helper = HttpClientHelper.getInstance();
        HttpInterceptor interceptor = helper.getRequestInterceptor();
        // Runs before headers and body are read below, so anything the interceptor changes on this
        // request is part of the call.
        if (interceptor != null) {
            interceptor.onRequest(this);
        }
        Headers.Builder headerBuilder = new Headers.Builder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // Null names or values are skipped rather than passed to Headers.Builder.
            if (entry.getKey() != null && entry.getValue() != null) {
                headerBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url)
                .headers(headerBuilder.build())
                .tag(tag)
                .post(generateRequestBody())
                .build();
        return helper.getOkHttpClient().newCall(request);
    }

    /** Sends the request (retrying transport failures as configured) and converts the response. */
    public T execute() throws Exception {
        HttpClientHelper helper = HttpClientHelper.getInstance();
        try {
            Call call = newCall();
            Response response = null;
            // Example: with a retry count of 2, attempts 0, 1 and 2 run, and the IOException of
            // attempt 2 is rethrown; a cancelled call is never retried.
            for (int attempt = 0; ; attempt++) {
                try {
                    response = call.execute();
                    break;
                } catch (IOException e) {
                    if (attempt >= helper.getRetryCount() || call.isCanceled()) {
                        throw e;
                    }
                    // An OkHttp Call can be executed only once, so each retry runs a fresh clone
                    // of the same request.
                    call = call.clone();
                }
            }
            if (!response.isSuccessful()) {
                // Closed here because nothing will read the body of a failed response.
                response.close();
                throw new HttpException(response.code(), response.message());
            }
            // The converter reads the response; if none was set, the resulting
            // NullPointerException is reported and rethrown like any other failure.
            return converter.convert(response);
        } catch (Throwable e) {
            if (helper.getRequestInterceptor() != null) {
                helper.getRequestInterceptor().onError(e);
            }
            if (e instanceof Exception) {
                throw (Exception) e;
            }
            throw new RuntimeException(e);
        }
    }
}
