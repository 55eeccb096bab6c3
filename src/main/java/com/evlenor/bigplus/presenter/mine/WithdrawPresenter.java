/*
 * Drives the withdrawal screens for a WithdrawView: reading the balance, fetching a notice string,
 * applying for a withdrawal and confirming it with a verification code. Each method returns at
 * once when no view is attached, calls view.hideLoading() before its request and calls
 * view.showEmpty() when it completes. applyWithdraw's success yields a WithdrawEntity for
 * showWithdrawDetail. confirmWithdraw takes such an entity and sends its serNO and pkId along with
 * the code. The caller's callbacks get onResult(0) only on the paths noted below and only while a
 * view is attached.
 */
package com.evlenor.bigplus.presenter.mine;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.BalanceAndFeeEntity;
import com.evlenor.bigplus.entity.mine.BankcardEntity;
import com.evlenor.bigplus.entity.mine.WithdrawEntity;
import com.evlenor.bigplus.presenter.base.BasePresenter;
import com.evlenor.bigplus.utils.EventManager;
import com.evlenor.bigplus.view.mine.WithdrawView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;

import java.math.BigDecimal;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class WithdrawPresenter extends BasePresenter<WithdrawView> {
    /**
     * Sends serNO as transOrderNO, the code as verificationCode, and pkId. The bank card is not
     * sent; it is only handed back to the view on either outcome.
     */
    public void confirmWithdraw(final BankcardEntity bankcard, final WithdrawEntity withdraw, String verifyCode, final EventManager.ResultCallback callback) {
        if (view == null)
            return;
        view.hideLoading();
        final HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("transOrderNO", withdraw.serNO);
        paramMap.put("verificationCode", verifyCode);
        paramMap.put("pkId", withdraw.pkId);
        HttpClient.request(
                ApiUrls.getHost() + ApiUrls.confirmWithdraw,
                WithdrawPresenter.this,
                paramMap,
                new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response, Call call, Response baseResponse) {
                        if (view != null) {
                            view.showEmpty();
                            view.showWithdrawResult(bankcard, withdraw);
                            // The callback runs after the view update, and does not run at all
                            // once the view has gone.
                            callback.onResult(0);
                        }
                    }

                    @Override
                    public void onFailure(String code, final String msg) {
                        if (view != null) {
                            view.showEmpty();
                            // Failure code 0009 also fires the callback with 0, as a success does,
                            // yet the confirm screen is still shown with the code and message. Any
                            // other failure code leaves the callback unfired.
                            if ("0009".equals(code)) {
                                callback.onResult(0);
                            }
                            view.showWithdrawConfirm(bankcard, withdraw, code, msg);
                        }
                    }
                });
    }

    /**
     * Requests getSignContractUrl with no parameters and passes the returned string data to
     * view.onMessage.
     */
    public void loadWithdrawNotice() {
        if (view == null)
            return;
        view.hideLoading();
        HashMap<String, Object> paramMap = new HashMap<>();
        HttpClient.request(ApiUrls.getHost() + ApiUrls.getSignContractUrl,
                WithdrawPresenter.this,
                paramMap,
                new HttpCallback<BaseResponse<String>>() {
                    @Override
                    public void onFailure(String code, String msg) {
                        if (view != null) {
                            view.showEmpty();
                            view.onWithdrawFail(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response, Call call,
                                  Response baseResponse) {
                        if (view != null) {
                            view.showEmpty();
                            view.onMessage(response.data);
                        }
                    }
                });
    }

    /**
     * 我的模块，提现
     */
    public void applyWithdraw(final BankcardEntity bankcard, final BigDecimal withdrawAmount, final EventManager.ResultCallback callback) {
        if (view == null)
            return;
        view.hideLoading();
        HashMap<String, Object> paramMap = new HashMap<>();
        // BigDecimal.toString keeps the value's scale, so an amount of 100.50 is sent as the
        // string 100.50 rather than as a number.
        paramMap.put("amount", withdrawAmount.toString());
        // Of the bank card, only bankNo is sent.
        paramMap.put("bankCardNo", bankcard.bankNo);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.withdrawalFunds,
                WithdrawPresenter.this,
                paramMap,
                new HttpCallback<BaseResponse<WithdrawEntity>>() {
                    @Override
                    public void onFailure(String code, String msg) {
                        if (view != null) {
                            view.showEmpty();
                            view.onSubmitFail(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<WithdrawEntity> response, Call call,
                                  Response baseResponse) {
                        if (view != null) {
                            view.showEmpty();
                            view.showWithdrawDetail(response.data);
                            // The callback fires only on success; a failure reports through
                            // onSubmitFail and leaves the callback unfired.
                            callback.onResult(0);
                        }
                    }
                });
    }

    /**
     * 我的模块，余额
     */
    public void loadBalance() {
        if (view == null)
            return;
        view.hideLoading();
        HashMap<String, Object> paramMap = new HashMap<>();
        // Uses the same endpoint and entity type as AccountPresenter.loadAccount, but the result
        // goes to showBalance and errors go to onQueryFail.
        HttpClient.request(ApiUrls.getHost() + ApiUrls.personalAccount,
                WithdrawPresenter.this,
                paramMap,
                new HttpCallback<BaseResponse<BalanceAndFeeEntity>>() {
                    @Override
                    public void onFailure(String code, String msg) {
                        if (view != null) {
                            view.showEmpty();
                            view.onQueryFail(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<BalanceAndFeeEntity> response, Call call,
                                  Response baseResponse) {
                        if (view != null) {
                            view.showEmpty();
                            view.showBalance(response.data);
                        }
                    }
                });
    }
}
