/*
 * Pages through the current user's bills and also fetches a pending collection record, reporting
 * both to a PayBillView. refresh and loadNextPage only choose currentPage, and loadPage sends that
 * page. On success the callback drops replies for pages no longer current, replaces or extends
 * billList, and records loadedPage.
 */
package com.evlenor.bigplus.presenter;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.entity.service.ConfirmCollectionEntity;
import com.evlenor.bigplus.entity.service.PayBillsEntity;
import com.evlenor.bigplus.view.PayBillView;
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

public class PayBillsPresenter {
    private int loadedPage = 1;
    private int currentPage = 1;
    private int pageSize = 10;
    private PayBillView view;
    private List<PayBillsEntity> billList;

    public PayBillsPresenter (PayBillView view) {
        this.view = view;
        billList = new ArrayList<>();
    }

    private void loadPage (String tag) {
        Map<String, Object> map = new HashMap<>();
        UserDataEntity userData = AppApplication.userData;
        // Without user data the request goes out with no userId at all.
        if (userData != null)
            map.put("userId", userData.getId());
        map.put("pagesize", pageSize);
        map.put("page", currentPage);
        // Remembers which page this request was for, so its reply can be checked against calls
        // made while it was in flight.
        final int requestedPage = currentPage;
        HttpClient.request(ApiUrls.getHost() + ApiUrls.queryWxBillVoByPage, tag, map, new HttpCallback<ListResponse<PayBillsEntity>>() {
            @Override
            public void onFail(String tag, String errorMsg) {
                view.onPayFail(tag, errorMsg);
            }

            @Override
            public void onSuccess(ListResponse<PayBillsEntity> billsList, Call call, Response response) {
                // Drops stale replies: if loadNextPage asked for page 4 and refresh then set
                // currentPage to 1, the page-4 reply arrives with requestedPage 4 and is ignored.
                if (requestedPage != currentPage) {
                    return;
                }
                if(billsList.rows == null){
                    billsList.rows = new ArrayList<>();
                }
                // Page 1 replaces the list with the reply's own rows list, and later pages are
                // appended into that same list.
                if(currentPage == 1){
                    PayBillsPresenter.this.billList = billsList.rows;
                }else{
                    PayBillsPresenter.this.billList.addAll(billsList.rows);
                }
                // The second flag is true when a full page came back: 10 rows give true, 7 give
                // false. The third flag is true only for page 1.
                view.showPayBills(PayBillsPresenter.this.billList,billsList.rows.size() >= pageSize,currentPage == 1);
                loadedPage = currentPage;
            }
        });
    }

    public void refresh (String tag) {
        currentPage = 1;
        loadPage(tag);
    }
    /**
     * 待确认收款单列表查询
     *
     * @param tag
     * @param userId
     */
    public void loadConfirmCollection(final String tag, long userId) {
        Map<String,Object> map = new HashMap<>();
        // The given user id is sent as text under the key ids.
        map.put("ids" ,String.valueOf(userId));
        HttpClient.request(ApiUrls.getHost() + ApiUrls.getReceiptVo, tag, map, new HttpCallback<BaseResponse<ConfirmCollectionEntity>>() {
            @Override
            public void onFail(String tag, String errorMsg) {
                view.onFail(tag,errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<ConfirmCollectionEntity> response, Call call, Response response2) {
                // A null data becomes an empty entity, so showConfirmCollection never receives
                // null.
                if(response.data == null){
                    response.data = new ConfirmCollectionEntity();
                }
                view.showConfirmCollection(response.data);
            }
        });
    }

    /**
     * 加载下一页
     *
     * @param activityTag
     */
    public void loadNextPage (String activityTag) {
        // Built from loadedPage, which moves only on success. With loadedPage 2 and a failed page
        // 3, the next call asks for page 3 again. Before any load, loadedPage is 1, so page 2 is
        // requested.
        currentPage = loadedPage + 1;
        loadPage(activityTag);
    }
}
