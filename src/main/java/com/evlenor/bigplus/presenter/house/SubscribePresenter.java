/*
 * Lists the user's subscriptions page by page and cancels one by id, reporting to the
 * SubscribeView. Both public methods call showLoading without a null check, so a view must be
 * attached first; the callbacks check for null. The page counter is reset by a fresh load and
 * advanced by a successful one.
 */
package com.evlenor.bigplus.presenter.house;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.house.MySubscribeEntity;
import com.evlenor.bigplus.presenter.base.BasePresenter;
import com.evlenor.bigplus.request.SubscribeView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class SubscribePresenter extends BasePresenter<SubscribeView> {

    /**
     * Next subscription page: starts at 1, reset by loadSubscribes(false) and advanced after a
     * success that has a view attached.
     */
    private int page = 1;

    /**
     * Sends only the subscription id. On error the server message is shown as a toast; on success
     * the captured item is removed from the view's list.
     */
    public void cancelSubscribe(final MySubscribeEntity subscribe) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", subscribe.id);
        view.showLoading();
        HttpClient.request(ApiUrls.getHost() + ApiUrls.cancelReservation, this, params, new HttpCallback<BaseResponse<Object>>() {
            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                if (null != view) {
                    view.showToast(message);
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> responseData, Call call, Response response) {
                if (null != view) {
                    // Reuses the string resource that the favorite cancel flow shows on success.
                    view.showStatus(R.string.cancel_favorite_successes);
                    view.hideLoading();
                    view.removeSubscribeItem(subscribe);
                }
            }

        });
    }

    /**
     * With more false it restarts at page 1; otherwise it requests the page left by the last
     * success.
     */
    public void loadSubscribes(boolean more) {
        view.showLoading();
        HashMap<String, Object> params = new HashMap<>();

        if (!more) {
            page = 1;
        }
        params.put("page", page);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.personReservationList, this, params, new HttpCallback<ListResponse<MySubscribeEntity>>() {
            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                if (null != view) {
                    view.hideLoading();
                    view.showSubscribeError(code, message);
                }
            }

            @Override
            public void onSuccess(ListResponse<MySubscribeEntity> responseData, Call call, Response response) {
                if (null != view) {
                    // The page advances only while a view is attached, so a response with no view
                    // leaves the next "more" call on the same page.
                    page++;
                    view.hideLoading();
                    view.showSubscribes(responseData.rows, more, responseData.total);
                }
            }
        });
    }
}
