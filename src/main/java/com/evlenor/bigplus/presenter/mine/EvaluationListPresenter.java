/*
 * Pages through the user's evaluations from the /crm/evaluate/list path and keeps them in one
 * growing list for the view. refresh starts again at page 1 and loadNextPage asks for the page
 * after the last one shown. Both go through requestPage, whose success callback drops replies for
 * a page that is no longer current. Requests are tagged with the presenter itself.
 */
package com.evlenor.bigplus.presenter.mine;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.EvaluationListEntity;
import com.evlenor.bigplus.view.mine.EvaluationListView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.ListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class EvaluationListPresenter {

    private EvaluationListView view;
    private List<EvaluationListEntity> evaluations;
    private int loadedPage = 1, currentPage = 1, pageSize = 10;

    public EvaluationListPresenter(EvaluationListView view) {
        this.view = view;
        evaluations = new ArrayList<>();
    }

    private void requestPage() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pagesize", pageSize);
        map.put("page", currentPage);
        // Compared in the success callback so that a reply for a superseded page leaves the list
        // and loadedPage untouched.
        final int requestedPage = currentPage;

        HttpClient.request(ApiUrls.getHost() + "/crm/evaluate/list", this, map, new HttpCallback<ListResponse<EvaluationListEntity>>() {
            @Override
            public void onResponseError(String errorCode, String message) {
                view.onEvaluationError(errorCode, message);
            }

            @Override
            public void onSuccess(ListResponse<EvaluationListEntity> response, Call call, Response e1) {
                if (requestedPage != currentPage) {
                    return;
                }
                // A missing rows list counts as an empty page, which also makes the more-pages
                // flag false.
                if (response.rows == null) {
                    response.rows = new ArrayList<>();
                }
                if (currentPage == 1) {
                    evaluations = response.rows;
                } else {
                    evaluations.addAll(response.rows);
                }

                // More pages are assumed only when at least pageSize rows came back. The last flag
                // is true for a first page, telling the view to replace its items rather than
                // append.
                view.showEvaluations(evaluations, response.rows.size() >= pageSize, currentPage == 1);
                loadedPage = currentPage;
            }
        });
    }

    public void loadNextPage() {
        // loadedPage moves only on success, so after a failed page this asks for the same page
        // again.
        currentPage = loadedPage + 1;
        requestPage();
    }

    public void refresh() {
        currentPage = 1;
        requestPage();
    }
}
