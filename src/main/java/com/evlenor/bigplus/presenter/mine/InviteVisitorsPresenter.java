/*
 * Pages through the user's invited visitors from the myInviteList path for a PagedListView.
 * loadInvites resets to page 1 and loadMoreInvites advances the shared page counter before
 * requesting. requestInvites routes the reply to showItems or showMore depending on which one
 * started it. A reply whose code is not "0001" is treated as an error, and detachView cancels
 * every request tagged with this presenter.
 */
package com.evlenor.bigplus.presenter.mine;

import android.text.TextUtils;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.InviteVisitorsEntity;
import com.evlenor.bigplus.ui.order.mvp.BasePresenter2;
import com.evlenor.bigplus.view.mine.PagedListView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class InviteVisitorsPresenter extends BasePresenter2<PagedListView<List<InviteVisitorsEntity>>> {

    /**
     * Advanced before a more-request is sent and stepped back when that request fails, so it ends
     * up at the last page that loaded.
     */
    private int page = 1;

    public void loadInvites(String name) {
        page = 1;
        requestInvites(name, false);
    }

    public void loadMoreInvites(String name) {
        page++;
        requestInvites(name, true);
    }

    private void requestInvites(String name, final boolean nextPage) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        // The paging key here is pageSize, with a capital S, unlike the pagesize key used
        // elsewhere.
        map.put("pageSize", 10);
        HttpClient.request(ApiUrls.getHost() + "/crm/wxAccess/control/myInviteList", this, map, new HttpCallback<ListResponse<InviteVisitorsEntity>>() {
            @Override
            public void onResponseError(String errorCode, String message) {
                super.onResponseError(errorCode, message);
                Logger.i("responseError");
                // roll back the page that failed to load
                if (nextPage && page > 1) page--;
                // A failed more-request is reported as a load error and a failed refresh as a
                // refresh error, and both also reach onRequestFailed.
                if (nextPage) view.onLoadError(message);
                else view.showRefreshError(message);
                view.onRequestFailed(errorCode, message);
            }

            @Override
            public void onSuccess(ListResponse<InviteVisitorsEntity> response, Call call, Response e1) {
                Logger.i("onSuccess");
                String code = response.code;
                // A successful HTTP call still fails unless the body's code is exactly "0001". The
                // call to onResponseError passes an empty message and also rolls the page back.
                if (!TextUtils.equals(code, "0001")) {
                    onResponseError(code, "");
                    return;
                }
                List<InviteVisitorsEntity> visitors = response.rows;
                if (nextPage) view.showMore(visitors);
                else view.showItems(visitors);
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancelling by the same tag used in requestInvites stops pending callbacks from reaching
        // a view that has been detached.
        HttpClient.cancel(this);
    }

}
