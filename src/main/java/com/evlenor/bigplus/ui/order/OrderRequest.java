/*
 * Posts a single "id" parameter to the API host joined with a given path. Each request is tagged
 * with this instance, so cancelRequests reaches only the requests this object started.
 */
package com.evlenor.bigplus.ui.order;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class OrderRequest {

    public void postWithId(String path, String id, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        HttpClient.post(ApiUrls.getHost() + path, this, params, callback);
    }

    public void cancelRequests() {
        HttpClient.cancel(this);
    }

}
