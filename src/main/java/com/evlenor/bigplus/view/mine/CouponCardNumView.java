/*
 * One CouponCardNumEntity on success, or a failure code and message.
 */
package com.evlenor.bigplus.view.mine;

import com.evlenor.bigplus.entity.mine.CouponCardNumEntity;

public interface CouponCardNumView {
    void showCouponCardNum(CouponCardNumEntity entity);

    void onFail(String code, String msg);
}
