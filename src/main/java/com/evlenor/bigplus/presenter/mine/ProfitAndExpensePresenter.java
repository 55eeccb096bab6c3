/*
 * Loads pages of profit and expense records for a ProfitAndExpenseView and keeps the next page to
 * ask for in page. A refresh resets page to 1 and each success advances it by one. This makes the
 * number of successful loads drive load-more. The view gets hideLoading() before the request and
 * showEmpty() when the request completes either way.
 */
package com.evlenor.bigplus.presenter.mine;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.ProfitAndExpenseEntity;
import com.evlenor.bigplus.presenter.base.BasePresenter;
import com.evlenor.bigplus.view.mine.ProfitAndExpenseView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.ListResponse;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class ProfitAndExpensePresenter extends BasePresenter<ProfitAndExpenseView> {

    /**
     * Next page to request; it is advanced only in onSuccess.
     */
    private int page = 1;

    public void loadRecords(boolean isLoadMore) {
        if (view == null)
            return;
        view.hideLoading();
        HashMap<String, Object> paramMap = new HashMap<>();

        // page returns to 1 only when isLoadMore is false. With isLoadMore true, the request uses
        // whatever page the last success left.
        if (!isLoadMore) {
            page = 1;
        }
        paramMap.put("page", page);

        HttpClient.request(
                ApiUrls.getHost() + ApiUrls.profitAndExpenseDetail,
                ProfitAndExpensePresenter.this,
                paramMap,
                new HttpCallback<ListResponse<ProfitAndExpenseEntity>>() {

                    @Override
                    public void onFailure(String code, String msg) {
                        if (view != null) {
                            view.showEmpty();
                            view.onProfitError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(ListResponse<ProfitAndExpenseEntity> response, Call call, Response baseResponse) {
                        if (view != null) {
                            // Incremented only on success and only while a view is attached, so a
                            // failure leaves page as it was and the next load-more asks for it
                            // again. For example, a refresh asks for 1 and leaves 2, then a
                            // load-more asks for 2 and leaves 3.
                            page++;
                            view.showEmpty();
                            // isLoadMore and the server's total are passed through unchanged for
                            // the view to use with the rows.
                            view.showProfitAndExpense(response.rows, isLoadMore, response.total);
                        }
                    }
                });
    }
}
