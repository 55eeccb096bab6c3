/*
 * Builds the body of a POST from the parameters held by Request. A JSON string set by upJsonString
 * wins when there are no files. Files or the multipart flag give multipart/form-data. Otherwise
 * the body is a URL-encoded form. The fluent setters return this typed as PostRequest, so a chain
 * keeps these methods. HttpClient creates and configures the request, and Request.newCall then
 * asks generateRequestBody for the body.
 */
package com.evlenor.bigpluslib.data.http.request;

import com.evlenor.bigpluslib.data.http.model.HttpParams;
import com.evlenor.bigpluslib.data.http.request.base.Request;
import com.evlenor.bigpluslib.network.client.adapter.rx.ObservableBody;
import com.evlenor.bigpluslib.network.http.convert.Converter;

import com.google.gson.Gson;

import java.io.File;
import java.util.Collection;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** A POST request: a JSON body (upJsonString), multipart when it has file parts, else a form. */
public class PostRequest<T> extends Request<T> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");
    private String json;
    private boolean multipart;

    public PostRequest(String url) {
        super(url);
    }

    /**
     * Overridden only to narrow the return type, so calls chained after headers still reach
     * PostRequest's setters.
     */
    @Override
    public PostRequest<T> headers(String key, String value) {
        super.headers(key, value);
        return this;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * The given object replaces the current one rather than merging, so values put earlier through
     * params(Map) or params(key, file) are dropped. A null argument keeps the current params.
     */
    public PostRequest<T> params(HttpParams params) {
        if (params != null) {
            this.params = params;
        }
        return this;
    }

    /**
     * Merges into whatever params object is current; call it after params(HttpParams) or its
     * entries are lost with the replaced object.
     */
    public PostRequest<T> params(Map<String, ?> map) {
        params.putAll(map);
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        // A second file under the same key replaces the first.
        params.fileParamsMap.put(key, file);
        return this;
    }

    public PostRequest<T> isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    public PostRequest<T> upJsonString(String json) {
        this.json = json;
        return this;
    }

    public PostRequest<T> converter(Converter<T> converter) {
        this.converter = converter;
        return this;
    }

    public Observable<T> adapt(ObservableBody<T> adapter) {
        return adapter.adapt(this);
    }

    @Override
    protected RequestBody generateRequestBody() {
        // When any file is present the JSON string is ignored and the body is built from params
        // alone.
        if (json != null && params.fileParamsMap.isEmpty()) {
            return RequestBody.create(JSON, json);
        }
        // Example: multipart false with one file still gives multipart; multipart true with no
        // files gives a multipart body of text parts only.
        if (multipart || !params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : params.urlParamsMap.entrySet()) {
                builder.addFormDataPart(entry.getKey(), text(entry.getValue()));
            }
            for (Map.Entry<String, File> entry : params.fileParamsMap.entrySet()) {
                File file = entry.getValue();
                // Each file part carries the file's name as its filename and
                // application/octet-stream as its type.
                builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(STREAM, file));
            }
            return builder.build();
        }
        // FormBody URL-encodes each key and value; this is the case with no JSON, no files and no
        // multipart flag.
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.urlParamsMap.entrySet()) {
            form.add(entry.getKey(), text(entry.getValue()));
        }
        return form.build();
    }

    /** A list, array or map value (tenants, attachments, lock ids) goes as JSON; any other value as its text. */
    private static String text(Object value) {
        // Examples: List.of("a","b") becomes ["a","b"], 3 becomes "3", and a null value becomes
        // the text "null".
        return value instanceof Collection || value instanceof Map || value instanceof Object[] ? new Gson().toJson(value) : String.valueOf(value);
    }
}
