/*
 * Delivers a list of usable card coupons, or a failure code and message.
 */
package com.evlenor.bigplus.view;

import com.evlenor.bigplus.entity.service.CanUseCardCouponsEntity;

import java.util.List;

public interface CardCouponView {
    void onFail(String code, String msg);

    void showCanUseCoupons(List<CanUseCardCouponsEntity> list);
}
