/*
 * Loads the account page's balance and fee, bank card list and counts over HTTP and hands each
 * result to a MyPageView. All three loaders share loadingCount. Each request raises it through
 * showLoading before it is sent, and lowers it through hideLoading when it completes with a view
 * attached. As a result, the view gets view.hideLoading() only when the count leaves zero and
 * view.showEmpty() only when it returns to zero. loadAccount(true) starts the other two loaders
 * from its own success callback.
 */
package com.evlenor.bigplus.presenter.mine;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.BalanceAndFeeEntity;
import com.evlenor.bigplus.entity.mine.BankcardEntity;
import com.evlenor.bigplus.presenter.base.BasePresenter;
import com.evlenor.bigplus.ui.fragment.mine.MyFragment;
import com.evlenor.bigplus.view.mine.MyPageView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class AccountPresenter extends BasePresenter<MyPageView> {
    /**
     * 进行中的请求数，首个请求开始与全部结束时才通知界面
     */
    private int loadingCount = 0;

    /**
     * Pre-decrement means the check sees the count after this request is removed, so 1 becomes 0
     * and notifies the view, while 3 becomes 2 and stays silent.
     */
    private void hideLoading() {
        if (--loadingCount == 0 && view != null)
            view.showEmpty();
    }

    /**
     * Post-increment means the check sees the count before this request is added, so only the step
     * from 0 to 1 reaches the view.
     */
    private void showLoading() {
        if (loadingCount++ == 0 && view != null)
            view.hideLoading();
    }

    /**
     * 余额与手续费，refresh 时一并载入银行卡与计数
     */
    public void loadAccount(final boolean refresh) {
        // Returning before showLoading leaves the counter untouched when no view is attached.
        if (view == null)
            return;
        showLoading();
        HashMap<String, Object> paramMap = new HashMap<>();

        HttpClient.request(ApiUrls.getHost() + ApiUrls.personalAccount,
                AccountPresenter.this, paramMap, new HttpCallback<BaseResponse<BalanceAndFeeEntity>>() {
                    @Override
                    public void onFailure(String code, String msg) {
                        if (view != null) {
                            hideLoading();
                            view.onFail(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<BalanceAndFeeEntity> response, Call call, Response baseResponse) {
                        // The follow-up loads start before this request's own hideLoading, so the
                        // count never touches zero in between. With refresh true, the count goes
                        // from 0 to 1 at the start, 1 to 2 and 2 to 3 here, 3 to 2 just below,
                        // then 2 to 1 and 1 to 0 as the other two finish, notifying the view once
                        // at each end. A failure skips the follow-ups.
                        if (refresh) {
                            loadBankcards();
                            loadCounts();
                        }
                        if (view != null) {
                            hideLoading();
                            view.showBalanceAndFee(response.data);
                        }
                    }
                });
    }

    /**
     * 银行卡信息
     */
    public void loadBankcards() {
        // Runs on its own or from loadAccount's success; when it is chained with no view attached,
        // this check returns before anything is added to the count.
        if (view == null)
            return;
        showLoading();
        HashMap<String, Object> paramMap = new HashMap<>();
        HttpClient.request(ApiUrls.getHost() + ApiUrls.queryBankCardList,
                AccountPresenter.this, paramMap, new HttpCallback<ListResponse<BankcardEntity>>() {
                    @Override
                    public void onFailure(String code, String msg) {
                        if (view != null) {
                            hideLoading();
                            view.onFail(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(ListResponse<BankcardEntity> response, Call call, Response baseResponse) {
                        if (view != null) {
                            hideLoading();
                            view.showBankcards(response.data);
                        }
                    }
                });
    }

    /**
     * 我的模块，载入计数
     *
     */
    public void loadCounts() {
        if (view == null)
            return;
        showLoading();
        HashMap<String, Object> paramMap = new HashMap<>();
        HttpClient.request(ApiUrls.getHost() + ApiUrls.getNum,
                AccountPresenter.this, paramMap, new HttpCallback<BaseResponse<MyFragment.Count>>() {

                    @Override
                    public void onFailure(String code, String msg) {
                        if (view != null) {
                            hideLoading();
                            view.onFail(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<MyFragment.Count> response, Call call, Response baseResponse) {
                        // The count data is passed to showMyCount as received, and the request
                        // counts as finished before the view is updated.
                        if (view != null) {
                            hideLoading();
                            view.showMyCount(response.data);
                        }
                    }
                });
    }
}
