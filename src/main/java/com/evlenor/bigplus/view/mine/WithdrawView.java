/*
 * Extends CommonView for withdrawals: query detail, balance, a result pairing bankcard and
 * withdraw entities, and a free-form message. Query, withdraw and submit failures are separate
 * code-and-message callbacks.
 */
package com.evlenor.bigplus.view.mine;

import com.evlenor.bigplus.entity.mine.BalanceAndFeeEntity;
import com.evlenor.bigplus.entity.mine.BankcardEntity;
import com.evlenor.bigplus.entity.mine.WithdrawEntity;
import com.evlenor.bigplus.base.mvp.CommonView;

public interface WithdrawView extends CommonView {
    void showWithdrawDetail(WithdrawEntity entity);

    void onQueryFail(String code, String msg);


    void showWithdrawResult(BankcardEntity bankcard, WithdrawEntity withdraw);

    void onWithdrawFail(String code, String msg);

    void onSubmitFail(String code, String msg);

    void onMessage(String msg);

    /**
     * Carries the same bankcard and withdraw pair as showWithdrawResult, plus a code and message.
     */
    void showWithdrawConfirm(BankcardEntity bankcard, WithdrawEntity withdraw, String code, String msg);

    void showBalance(BalanceAndFeeEntity entity);
}
