/*
 * Extends CommonView for points exchange: goods arrive wrapped in a ListResponse, the balance as a
 * long, and an exchange result comes with a long time value; exchange failures come in two forms,
 * one message-only and one code-only.
 */
package com.evlenor.bigplus.view.mine;

import com.evlenor.bigplus.entity.mine.ExchangeResultEntity;
import com.evlenor.bigplus.entity.mine.IntegralGoodsEntity;
import com.evlenor.bigplus.base.mvp.CommonView;
import com.evlenor.bigpluslib.http.basebean.ListResponse;

public interface IntegralExchangeView extends CommonView {
    void showIntegralGoods(ListResponse<IntegralGoodsEntity> entity);

    void onGoodsError(String msg);

    void showExchangeResult(ExchangeResultEntity entity, long time);

    void onExchangeError(String msg);


    void onExchangeFail(String code);


    /**
     * The points balance is passed on as a long.
     */
    void showMyIntegral(long points);
}
