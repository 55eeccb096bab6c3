/*
 * Logs OkHttp traffic through a java.util.logging Logger named by the tag. Every message is
 * written at colorLevel. NONE passes the request through untouched. BASIC logs the method, the
 * URL, the status and the elapsed time. HEADERS also logs request and response headers. BODY also
 * logs the request body and up to 1 MiB of the response body.
 */
package com.evlenor.bigpluslib.data.http.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/** OkHttp interceptor that logs each request and response at the chosen detail. */
public class HttpLoggingInterceptor implements Interceptor {
    public enum Level { NONE, BASIC, HEADERS, BODY }

    private final Logger logger;
    /**
     * volatile, so a level set from another thread is seen by the next intercept call without
     * locking.
     */
    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Returns before reading anything, so NONE adds no logging work to the call.
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        log("--> " + request.method() + ' ' + request.url());
        if (printLevel != Level.BASIC) {
            log(request.headers().toString());
        }
        if (printLevel == Level.BODY && request.body() != null) {
            // writeTo copies the body into a separate Buffer, so the body object still goes out
            // unchanged in proceed below.
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            log(buffer.readUtf8());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // nanoTime difference divided by 1,000,000 gives whole milliseconds, e.g. 2,700,000 ns
        // logs as "(2ms)".
        log("<-- " + response.code() + ' ' + response.request().url() + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        if (printLevel != Level.BASIC) {
            log(response.headers().toString());
        }
        if (printLevel == Level.BODY && response.body() != null) {
            // peekBody copies at most 1024*1024 bytes without consuming the body, so the caller
            // can still read the full response.
            log(response.peekBody(1024 * 1024).string());
        }
        return response;
    }
}
