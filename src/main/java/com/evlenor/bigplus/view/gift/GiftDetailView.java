/*
 * A standalone view, not a CommonView, for gift details, hotel stock and discount lists. Order,
 * coupon and stock problems each arrive through their own callback with a code and a message.
 */
package com.evlenor.bigplus.view.gift;

import com.evlenor.bigplus.entity.gift.GiftDetailDiscountEntity;
import com.evlenor.bigplus.entity.gift.GiftDetailEntity;
import com.evlenor.bigplus.entity.gift.HotelStockEntity;

import java.util.List;

public interface GiftDetailView {

    void showGiftDetail(GiftDetailEntity giftDetailEntity);

    void showHotelStock(List<HotelStockEntity> hotelStockEntities);

    void showDiscounts(List<GiftDetailDiscountEntity> discountEntities);

    void showOrderFailure(String code, String msg);

    void showCouponError(String code, String msg);
    void showStockError(String code, String msg);

}
