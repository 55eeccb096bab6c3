/*
 * Pages through repair orders for a RepairView and sends two actions on an order: a remark when it
 * is unsolved, and a cancellation. refresh and loadNextPage choose currentPage, and loadPage
 * requests it. On success loadPage discards replies for pages no longer current, replaces the list
 * on page 1 and appends otherwise, and then records loadedPage. List loads report failure through
 * onRepairFail, remarks through onFail and cancellations through onSubmitFail.
 */
package com.evlenor.bigplus.presenter;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.service.OnLineRepairEntity;
import com.evlenor.bigplus.entity.service.UpdatePictureEntity;
import com.evlenor.bigplus.view.RepairView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class RepairListPresenter {
    private int loadedPage = 1;
    private int currentPage = 1;
    private int pageSize = 10;
    private RepairView view;
    private List<OnLineRepairEntity> repairList;

    public RepairListPresenter (RepairView view) {
        this.view = view;
        repairList = new ArrayList<>();
    }

    private void loadPage (String tag) {
        Map<String, Object> map = new HashMap<>();
        // No user id is sent here, and the page size goes under the key pageSize.
        map.put("pageSize", pageSize);
        map.put("page", currentPage);
        // Kept so the callback can tell its reply apart from one for a page requested later.
        final int requestedPage = currentPage;
        HttpClient.request(ApiUrls.getHost() + ApiUrls.queryRepairOrderByPage, tag, map, new HttpCallback<ListResponse<OnLineRepairEntity>>() {
            @Override
            public void onFail(String tag, String errorMsg) {
                view.onRepairFail(tag, errorMsg);
            }

            @Override
            public void onSuccess(ListResponse<OnLineRepairEntity> repairList, Call call, Response response) {
                // Replies for a page other than the current one are ignored. After refresh sets
                // page 1, a late page-3 reply changes nothing.
                if (requestedPage != currentPage) {
                    return;
                }
                if(repairList.rows == null){
                    repairList.rows = new ArrayList<>();
                }
                // Page 1 swaps in the reply's rows list, and later pages add to that list. The
                // view gets the same object.
                if(currentPage == 1){
                    RepairListPresenter.this.repairList = repairList.rows;
                }else{
                    RepairListPresenter.this.repairList.addAll(repairList.rows);
                }
                // A full page of 10 rows signals that more may exist, while fewer rows end paging.
                view.showRepairs(RepairListPresenter.this.repairList,repairList.rows.size() >= pageSize,currentPage == 1);
                loadedPage = currentPage;
            }
        });
    }

    public void refresh (String tag) {
        currentPage = 1;
        loadPage(tag);
    }

    /**
     * 加载下一页
     *
     * @param activityTag
     */
    public void loadNextPage (String activityTag) {
        // Moves past loadedPage only, so a failed page is requested again on the next call.
        currentPage = loadedPage + 1;
        loadPage(activityTag);
    }

    public void submitRemark(String tag, long orderId, String solveDes, List<UpdatePictureEntity> updatePictureEntitys) {
        Map<String, Object> map = new HashMap<>();
        map.put("repairOrderId", String.valueOf(orderId));
        // String.valueOf turns a null description into the text null rather than leaving it out.
        map.put("remark", String.valueOf(solveDes));
        map.put("repairAttachments", updatePictureEntitys);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.unsolvedRepairOrder, tag, map, new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onFail(String tag, String errorMsg) {
                view.onFail(tag, errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<Void> vo, Call call, Response response) {
                view.onRemarkSubmitted();
            }
        });
    }


    public void cancelRepair(String requestId, long repairOrderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("repairOrderId", String.valueOf(repairOrderId));
        HttpClient.request(ApiUrls.getHost() + ApiUrls.cancelRepairOrder, requestId, map, new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onFail(String tag, String errorMsg) {
                view.onSubmitFail(tag, errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<Void> vo, Call call, Response response) {
                // A successful cancel is reported through onCancelSuccess.
                view.onCancelSuccess();
            }
        });
    }
}
