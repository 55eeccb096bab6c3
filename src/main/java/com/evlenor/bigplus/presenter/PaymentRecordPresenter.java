/*
 * Pages through the user's payment records for an InvoiceView. It also loads the initial invoice
 * data for one receipt and the evaluation id for a receipt code. Paging uses currentPage for the
 * page asked for and loadedPage for the last page that arrived. loadNextPage asks for loadedPage +
 * 1, and refresh goes back to page 1. Each reply is checked against currentPage before it touches
 * recordList.
 */
package com.evlenor.bigplus.presenter;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.EvaluationIdEntity;
import com.evlenor.bigplus.entity.service.InvoiceInfoEntity;
import com.evlenor.bigplus.entity.service.PaymentRecordEntity;
import com.evlenor.bigplus.view.InvoiceView;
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

public class PaymentRecordPresenter {
    private int loadedPage = 1;
    private int currentPage = 1;
    private int pageSize = 10;
    private InvoiceView view;
    private List<PaymentRecordEntity> recordList;

    public PaymentRecordPresenter (InvoiceView view) {
        this.view = view;
        recordList = new ArrayList<>();
    }

    private void loadPage (String tag) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AppApplication.userData.getId());
        map.put("pagesize", pageSize);
        map.put("page", currentPage);
        // Captured so the reply can tell whether a later refresh or loadNextPage has moved
        // currentPage on.
        final int requestedPage = currentPage;
        HttpClient.request(ApiUrls.getHost() + ApiUrls.queryWxReceiptByPage, tag, map, new HttpCallback<ListResponse<PaymentRecordEntity>>() {
            @Override
            public void onFail(String tag, String errorMsg) {
                view.onSubmitFail(tag,errorMsg);
            }

            @Override
            public void onSuccess(ListResponse<PaymentRecordEntity> receiptList, Call call, Response response) {
                // A reply for a page that is no longer current is discarded, so a slow earlier
                // page cannot overwrite a newer result.
                if (requestedPage != currentPage) {
                    return;
                }
                if(receiptList.rows == null){
                    receiptList.rows = new ArrayList<>();
                }
                // Page 1 takes the reply's rows list as the new list, and other pages append into
                // it. The view is given this same list object.
                if(currentPage == 1){
                    PaymentRecordPresenter.this.recordList = receiptList.rows;
                }else{
                    PaymentRecordPresenter.this.recordList.addAll(receiptList.rows);
                }
                // More may follow only when the page came back full, at least 10 rows. The last
                // flag marks a reload from page 1.
                view.showPaymentRecords(PaymentRecordPresenter.this.recordList,receiptList.rows.size() >= pageSize,currentPage == 1);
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
        // Depends on loadedPage, so a page that failed is requested again rather than skipped.
        currentPage = loadedPage + 1;
        loadPage(activityTag);
    }

    /**
     * 加载发票初始数据接口
     * @param requestTag
     * @param receiptId
     */
    public void loadInvoiceInfo(String requestTag, long receiptId) {
        Map<String, Object> map = new HashMap<>();
        // The receipt id goes out as a number here, not as text.
        map.put("receiptId", receiptId);
        HttpClient.request(ApiUrls.getHost() + "/crm/mobilefinance/invoice/initInvoiceInfo", requestTag, map, new HttpCallback<BaseResponse<InvoiceInfoEntity>>() {
            @Override
            public void onFail(String tag, String errorMsg) {
                // The base callback's failure handling runs before the view is told through
                // onInvoiceFail.
                super.onFail(tag, errorMsg);
                view.onInvoiceFail(tag,errorMsg);
            }
            @Override
            public void onSuccess(BaseResponse<InvoiceInfoEntity> data, Call call, Response response) {
                // No default is substituted, so the view receives whatever data the reply carries,
                // null included.
                view.showInvoiceInfo(data.data);
            }
        });
    }
    /**
     * 查询评价单号
     *
     * @param receiptCode
     */
    public void loadEvaluation(String receiptCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("receiptCode", receiptCode);
        // The presenter itself is passed as the request tag instead of a caller-supplied string.
        HttpClient.request(ApiUrls.getHost() + "/crm/customer/user/getEvaluateInfo", this, map, new HttpCallback<BaseResponse<EvaluationIdEntity>>() {
            @Override
            public void onFail(String tag, String errorMsg) {
                super.onFail(tag, errorMsg);
                // Evaluation failures go to the generic onFail. Invoice failures use
                // onInvoiceFail, and list failures use onSubmitFail.
                view.onFail(tag, errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<EvaluationIdEntity> data, Call call, Response response) {
                view.showEvaluationId(data.data);
            }
        });
    }
}
