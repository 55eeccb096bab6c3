/*
 * Pages through the installment list for InstallmentListView, keeping the accumulated rows in one
 * list. refresh restarts at page 1, and loadNextPage asks for the page after the last one that
 * loaded. Each response either replaces or extends the list and tells the view whether more pages
 * may follow.
 */
package com.evlenor.bigplus.presenter;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.service.InstallmentListEntity;
import com.evlenor.bigplus.view.InstallmentListView;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 分期列表 Presenter
 */
public class InstallmentListModel {

    private InstallmentListView view;
    private List<InstallmentListEntity> list;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Advanced only after a successful response, so a failed next-page request is retried with the
     * same page number.
     */
    private int loadedPage = 1;

    public InstallmentListModel(InstallmentListView view) {
        this.view = view;
        list = new ArrayList<>();
    }

    public void loadNextPage() {
        // Example: with loadedPage 3, this requests page 4; if that fails, loadedPage stays 3 and
        // the next call asks for page 4 again.
        page = loadedPage + 1;
        requestList();
    }

    public void refresh() {
        page = 1;
        requestList();
    }

    private void requestList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pagesize", pageSize);
        params.put("page", page);
        // Captures the page number for this request so the callback can tell whether a newer
        // request has replaced it.
        final int requestedPage = page;
        HttpClient.request(ApiUrls.getHost() + ApiUrls.queryBillInstallments, this, params, 
                new HttpCallback<ListResponse<InstallmentListEntity>>() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        view.onLoadFail(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(ListResponse<InstallmentListEntity> response, Call call, Response response2) {
                        // Drops responses that a later request has overtaken: if refresh sets page
                        // to 1 and loadNextPage then sets it to 2 before the first reply arrives,
                        // the page-1 reply is ignored.
                        if (requestedPage != page) {
                            return;
                        }
                        // A missing rows array is treated as an empty page, so the later addAll
                        // and size calls never see null.
                        if (response.rows == null) {
                            response.rows = new ArrayList<>();
                        }
                        // 第一页替换数据，否则追加数据
                        if (page == 1) {
                            list = response.rows;
                        } else {
                            list.addAll(response.rows);
                        }
                        view.showInstallments(list,
                                response.rows.size() >= pageSize, page == 1);

                        loadedPage = page;
                    }
                });
    }
}
