/*
 * Asks the server for the count of unread notices and passes it to a PagerView's showPage.
 */
package com.evlenor.bigplus.presenter;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.view.PagerView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class UnreadCountPresenter {
    private PagerView view;

    public UnreadCountPresenter (PagerView view) {
        this.view = view;
    }
    /**
     * 未读公告
     *
     * @param tag
     */
    public void loadCount(String tag) {
        Map<String,Object> map = new HashMap<>();
        // The request carries no parameters. This callback overrides only onSuccess, so failure
        // handling is whatever HttpCallback does by default.
        HttpClient.request(ApiUrls.getHost() + ApiUrls.noReadCount, tag, map, new HttpCallback<BaseResponse<Integer>>() {
            @Override
            public void onSuccess(BaseResponse<Integer> count, Call call, Response response2) {
                // Unboxes the Integer in data to the int that showPage takes.
                view.showPage(count.data.intValue());
            }
        });
    }
}
