/*
 * Builds each request as a PostRequest from HttpClientHelper and enqueues it on OkHttp. The body
 * is parsed on OkHttp's callback thread with a Gson that turns any Void target into null. The
 * result is then checked and handed to the callback on the main thread. The parse target comes
 * from the type argument of the callback's class, so callbacks are written as subclasses such as
 * new HttpCallback<BaseResponse<User>>() {...}. Cancellation is checked both before and after
 * switching threads, so a cancelled call reports nothing.
 */
package com.evlenor.bigpluslib.net;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.evlenor.bigpluslib.data.http.exception.HttpException;
import com.evlenor.bigpluslib.data.http.model.HttpParams;
import com.evlenor.bigpluslib.data.http.request.PostRequest;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.network.client.HttpClientHelper;
import com.evlenor.bigpluslib.network.http.interceptor.HttpInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback-style requests over HttpClientHelper's OkHttpClient and request interceptor. The body
 * is parsed into the callback's type argument; an envelope with code "0001" goes to onSuccess,
 * any other code to onError(code, message), a transport or HTTP failure to
 * onError(call, response, e). Results arrive on the main thread; requests are cancelled by tag.
 */
public class HttpClient {
    /**
     * Compared with equals on the envelope's code, so a missing (null) code counts as an error.
     */
    public static final String SUCCESS_CODE = "0001";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Registered for Void, so an HttpCallback<Void> receives null: read skips whatever JSON value
     * is present, and write emits null.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(Void.class, new TypeAdapter<Void>() {
        @Override
        public void write(JsonWriter out, Void value) throws IOException {
            out.nullValue();
        }

        @Override
        public Void read(JsonReader in) throws IOException {
            in.skipValue();
            return null;
        }
    }).create();
    private static boolean debug;

    public static void init(Application app, boolean isDebug) {
        debug = isDebug;
        // Only the first init stores the Application; later calls change just the debug flag.
        if (HttpClientHelper.getInstance().getContext() == null) {
            HttpClientHelper.getInstance().init(app);
        }
    }

    public static <T> void request(String url, Object tag, Map<String, ?> params, HttpCallback<T> callback) {
        // The tag lets cancel(tag) find this call later; a null params map leaves the request with
        // empty params.
        PostRequest<T> request = HttpClientHelper.<T>post(url).tag(tag);
        request.params(params);
        execute(request, callback);
    }

    public static <T> void post(String url, Object tag, Map<String, ?> params, HttpCallback<T> callback) {
        request(url, tag, params, callback);
    }

    public static <T> void requestJson(String url, Object tag, String json, HttpCallback<T> callback) {
        HttpParams params = new HttpParams();
        try {
            // When the text parses as an object, each top-level field becomes a form value, and
            // nested objects go as their JSON text, e.g. {"a":1,"b":{"c":2}} sends a=1 and
            // b={"c":2}.
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, jsonObject.get(key));
            }
        } catch (Exception e) {
            // Any text that is not a JSON object, e.g. "[1,2]", ends here. params(null) then keeps
            // the request's own params, and the raw text is sent as the JSON body.
            params = null;
        }
        PostRequest<T> request = HttpClientHelper.<T>post(url).tag(tag).params(params);
        if (params == null) {
            request.upJsonString(json);
        }
        execute(request, callback);
    }

    public static <T> void upload(String url, Object tag, File file, HttpCallback<T> callback) {
        // The file goes under the key "file", and multipart is forced on.
        execute(HttpClientHelper.<T>post(url).tag(tag).params("file", file).isMultipart(true), callback);
    }

    /**
     * A null tag cancels nothing, because cancelTag returns at once.
     */
    public static void cancel(Object tag) {
        HttpClientHelper.getInstance().cancelTag(tag);
    }

    public static void cancelTag(Object tag) {
        cancel(tag);
    }

    public static void cancelByTag(Object tag) {
        cancel(tag);
    }

    public static void cancelRequests(Object tag) {
        cancel(tag);
    }

    public static void cancelByActivity(Activity activity) {
        // The activity is only a tag, so only requests created with that activity as their tag are
        // cancelled.
        cancel(activity);
    }

    private static <T> void execute(PostRequest<T> request, final HttpCallback<T> callback) {
        // newCall runs the request interceptor on the calling thread, before the call is queued.
        final Call call = request.newCall();
        final Type type = resultType(callback);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, null, e, callback);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    // The response is closed before reporting, so a callback can read its status
                    // and headers but not its body.
                    fail(call, response, new HttpException(response.code(), response.message()), callback);
                    return;
                }
                final T result;
                try {
                    // Parsing runs off the main thread, and the response is closed on both paths;
                    // a parse error is reported through fail with that closed response.
                    result = GSON.fromJson(response.body().charStream(), type);
                    response.close();
                } catch (Exception e) {
                    response.close();
                    fail(call, response, e, callback);
                    return;
                }
                MAIN.post(() -> {
                    // Checked again because cancel may happen between parsing and this runnable
                    // running.
                    if (call.isCanceled()) {
                        return;
                    }
                    String code = null;
                    String message = null;
                    boolean envelope = false;
                    // Only BaseResponse and ListResponse results are checked for a code; any other
                    // type goes straight to onSuccess. Example: a BaseResponse with code "0002"
                    // calls onError("0002", message).
                    if (result instanceof BaseResponse) {
                        envelope = true;
                        code = ((BaseResponse<?>) result).code;
                        message = ((BaseResponse<?>) result).message;
                    } else if (result instanceof ListResponse) {
                        envelope = true;
                        code = ((ListResponse<?>) result).code;
                        message = ((ListResponse<?>) result).message;
                    }
                    if (!envelope || SUCCESS_CODE.equals(code)) {
                        callback.onSuccess(result, call, response);
                    } else {
                        callback.onError(code, message);
                    }
                });
            }
        });
    }

    private static <T> void fail(final Call call, final Response response, final Exception e, final HttpCallback<T> callback) {
        // OkHttp reports a cancelled call through onFailure, and this check keeps cancellation
        // silent rather than posting an error.
        if (call.isCanceled()) {
            return;
        }
        MAIN.post(() -> {
            if (call.isCanceled()) {
                return;
            }
            // The shared interceptor sees the error on the main thread before the callback does.
            HttpInterceptor interceptor = HttpClientHelper.getInstance().getRequestInterceptor();
            if (interceptor != null) {
                interceptor.onError(e);
            }
            callback.onError(call, response, e);
        });
    }

    /**
     * Walks up the superclass chain and takes the first type argument of the nearest parameterized
     * superclass. Example: Sub extends MyCb, and MyCb extends HttpCallback<String>, gives String.
     * A chain with no parameterized superclass gives Object, which Gson parses into maps, lists
     * and primitives.
     */
    private static Type resultType(HttpCallback<?> callback) {
        Class<?> clazz = callback.getClass();
        while (clazz != null && clazz != Object.class) {
            Type superType = clazz.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                return ((ParameterizedType) superType).getActualTypeArguments()[0];
            }
            clazz = clazz.getSuperclass();
        }
        return Object.class;
    }
}
