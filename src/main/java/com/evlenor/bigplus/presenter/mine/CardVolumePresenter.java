/*
 * Loads the user's card list from the myCardList endpoint one page at a time, filtered by the
 * type, status and nowEnabledOnly values fixed in the constructor. refresh and loadNextPage set
 * currentPage and share requestPage. The success callback drops replies for a page that is no
 * longer current, so only the latest request changes the accumulated list. loadedPage advances
 * only after a page arrives, so a failed or dropped page is asked for again by the next
 * loadNextPage.
 */
package com.evlenor.bigplus.presenter.mine;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.CardVolumeEntity;
import com.evlenor.bigplus.view.mine.CardVolumeView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.ListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CardVolumePresenter {

    private CardVolumeView view;
    private List<CardVolumeEntity> cards;
    private String type;
    private String status;
    private String nowEnabledOnly;
    /**
     * loadedPage is the last page actually shown and currentPage is the page most recently
     * requested. pageSize is both the request size and the threshold for deciding whether more
     * pages exist.
     */
    private int loadedPage = 1, currentPage = 1, pageSize = 10;
    private String tag;//接口请求标签

    public CardVolumePresenter(CardVolumeView view, String tag, String type, String status, String nowEnabledOnly) {
        this.view = view;
        cards = new ArrayList<>();
        this.tag = tag;
        this.type = type;
        this.status = status;
        this.nowEnabledOnly = nowEnabledOnly;
    }

    private void requestPage() {
        HashMap<String, Object> map = new HashMap<>();
        // String.valueOf turns a null filter into the text "null" rather than leaving the key out.
        map.put("type", String.valueOf(type));
        map.put("status", String.valueOf(status));
        map.put("nowEnabledOnly", String.valueOf(nowEnabledOnly));
        map.put("pagesize", pageSize);
        map.put("page", currentPage);
        // Captured so that the callback can tell whether a newer request has changed currentPage
        // since this one was sent.
        final int requestedPage = currentPage;

        HttpClient.request(ApiUrls.getHost() + ApiUrls.myCardList, tag, map, new HttpCallback<ListResponse<CardVolumeEntity>>() {
            @Override
            public void onResponseError(String errorCode, String message) {
                view.onLoadFailed(errorCode, message);
            }

            @Override
            public void onSuccess(ListResponse<CardVolumeEntity> response, Call call, Response e1) {
                // For example, a next-page request for page 3 followed by a refresh sets
                // currentPage to 1, so the page 3 reply is ignored here.
                if (requestedPage != currentPage) {
                    return;
                }
                if (response.rows == null) {
                    response.rows = new ArrayList<>();
                }
                if (currentPage == 1) {
                    // On page 1 the response's own list becomes the card list, replacing earlier
                    // pages, and later pages are appended into that same list.
                    cards = response.rows;
                } else {
                    cards.addAll(response.rows);
                }
                // The second argument says whether more pages may exist, true when a full page of
                // 10 came back and false for 7. The third tells the view whether this was a fresh
                // first page.
                view.showCardVolumes(cards, response.rows.size() >= pageSize, currentPage == 1);
                loadedPage = currentPage;
            }
        });
    }

    public void loadNextPage() {
        // Based on loadedPage rather than currentPage, so calling this twice before a reply asks
        // for the same page twice.
        currentPage = loadedPage + 1;
        requestPage();
    }

    public void refresh() {
        currentPage = 1;
        requestPage();
    }
}
