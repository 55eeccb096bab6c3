// Stand-in for OkGo 2.x (com.lzy.okgo.request.PostRequest): a POST request with a JSON body.
package com.lzy.okgo.request;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    protected Request.Builder generateRequest() {
        return new Request.Builder().url(url).post(RequestBody.create(JSON, json == null ? "" : json));
    }
}
