/*
 * Holds process-wide HTTP setup in one eagerly created instance. That setup is the Application,
 * the OkHttpClient, the interceptor that Request and HttpClient call before each request and on
 * each error, and the retry count read by Request.execute. Setters return this so setup can be
 * chained. If no client has been set, getOkHttpClient creates a default one on first use.
 * cancelTag searches only the current client, so calls started on a client that was later replaced
 * are out of its reach.
 */
package com.evlenor.bigpluslib.network.client;

import android.app.Application;

import com.evlenor.bigpluslib.data.http.request.PostRequest;
import com.evlenor.bigpluslib.network.http.interceptor.HttpInterceptor;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/** The one configured HTTP client: OkHttpClient, request interceptor and retry count. */
public class HttpClientHelper {
    private static final HttpClientHelper INSTANCE = new HttpClientHelper();
    private Application context;
    private OkHttpClient okHttpClient;
    private HttpInterceptor requestInterceptor;
    /**
     * Extra attempts after the first; the default 0 means Request.execute tries once. The enqueued
     * path in HttpClient does not read it.
     */
    private int retryCount;

    public static HttpClientHelper getInstance() {
        return INSTANCE;
    }

    public static <T> PostRequest<T> post(String url) {
        // Only constructs the request; nothing is sent until newCall and execute or enqueue.
        return new PostRequest<>(url);
    }

    public HttpClientHelper init(Application app) {
        context = app;
        return this;
    }

    public Application getContext() {
        return context;
    }

    public HttpClientHelper setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    /**
     * Synchronized so concurrent first calls create a single default client.
     */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    public HttpClientHelper setRequestInterceptor(HttpInterceptor interceptor) {
        requestInterceptor = interceptor;
        return this;
    }

    public HttpInterceptor getRequestInterceptor() {
        return requestInterceptor;
    }

    public HttpClientHelper setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** Cancels every queued or running call whose request carries this tag. */
    public void cancelTag(Object tag) {
        // A null tag returns at once without touching the dispatcher.
        if (tag == null) {
            return;
        }
        OkHttpClient client = getOkHttpClient();
        // Queued and running calls are both scanned, and tags are matched with equals, not
        // identity.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
