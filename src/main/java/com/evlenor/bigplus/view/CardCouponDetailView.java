/*
 * Callbacks for card and coupon detail: the response arrives as an unparsed Gson JsonObject with a
 * generationType string beside it, plus a usable-coupon count, a chosen card description, and
 * three separate code-and-message failure channels.
 */
package com.evlenor.bigplus.view;

import com.evlenor.bigplus.entity.service.CanUseCardCouponsNumberEntity;
import com.evlenor.bigplus.entity.service.ChoicedCardDescEntity;
import com.google.gson.JsonObject;

public interface CardCouponDetailView {
    void showCardResponse(JsonObject jsonObject, String generationType);

    void onCardFail(String code, String msg);

    void onSubmitFail(String code, String msg);

    void onFail(String code, String msg);

    void showCouponCount(CanUseCardCouponsNumberEntity entity);

    void showChosenCardDesc(ChoicedCardDescEntity entity);
}
