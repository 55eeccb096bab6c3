/*
 * Pages through the user's messages and marks single messages read, reporting to a MessageView.
 * refresh and loadNextPage only set page and call requestPage. A success builds the list in
 * messages and records the page in loadedPage, so the next page number is always derived from the
 * last page that arrived. A success whose page no longer matches the current page is dropped.
 */
package com.evlenor.bigplus.presenter.mine;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.MyMessageEntity;
import com.evlenor.bigplus.view.mine.MessageView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyMessagePresenter {
    private MessageView view;
    /**
     * Last page whose response was applied; starting at 1 makes the first loadNextPage ask for
     * page 2.
     */
    private int loadedPage = 1;
    private List<MyMessageEntity> messages;
    /**
     * Page most recently requested; onSuccess compares against it to discard stale responses.
     */
    private int page = 1;
    private int pageSize = 10;

    public MyMessagePresenter(MessageView view) {
        this.view = view;
        messages = new ArrayList<>();
    }

    private void requestPage(String token) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", AppApplication.userData.getId());
        paramMap.put("page", page);
        paramMap.put("pageSize", pageSize);
        // Captured per request so its callback can tell whether a later refresh or loadNextPage
        // has moved page on. For example, page 3 is in flight and refresh sets page to 1; page 3's
        // response then sees 3 against 1 and returns without touching the list.
        final int requestedPage = page;
        HttpClient.request(
                ApiUrls.getHost() + ApiUrls.queryMyMessage,
                token,
                paramMap,
                new HttpCallback<ListResponse<MyMessageEntity>>() {
                    @Override
                    public void onFailure(String code, String msg) {
                        view.onLoadFail(code, msg);
                    }

                    @Override
                    public void onSuccess(ListResponse<MyMessageEntity> response, Call call, Response baseResponse) {
                        if (requestedPage != page) {
                            return;
                        }
                        // A missing rows list is treated as empty, so size() below is never called
                        // on null.
                        if (response.rows == null)
                            response.rows = new ArrayList<>();
                        // Page 1 replaces the list with the response's own rows list, and later
                        // pages append into that same list.
                        if (page == 1)
                            messages = response.rows;
                        else
                            messages.addAll(response.rows);
                        // More pages are assumed while a page comes back full: 10 rows with
                        // pageSize 10 gives true, and 7 gives false.
                        view.showMessages(messages, response.rows.size() >= pageSize, page == 1);
                        // Set only on success, so after a failed page 3 the next loadNextPage
                        // computes 3 again and retries it.
                        loadedPage = page;
                    }
                });
    }

    public void loadNextPage(String token) {
        this.page = loadedPage + 1;
        requestPage(token);
    }

    public void refresh(String token) {
        this.page = 1;
        requestPage(token);
    }
    public void markMessageRead(String token,MyMessageEntity myMessageEntity){
        HashMap<String, Object> param = new HashMap<>();
        // The message id goes to the server as a one-element long array under ids.
        param.put("ids", new long[]{myMessageEntity.getId()});
        HttpClient.request(ApiUrls.getHost() + ApiUrls.readMessage,
                token, param, new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onFailure(String code, String msg) {
                        view.onMessageFail(code,msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Void> response, Call call, Response httpResponse) {

                        // On success the entity that was passed in is handed back to the view.
                        view. showMessage(myMessageEntity);
                    }
                });
    }
}
