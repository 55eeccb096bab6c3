/*
 * Holds two counts, cards and coupons, as longs behind getters and setters; both read 0 until set.
 * The class is not Serializable.
 */
package com.evlenor.bigplus.entity.service;

public class CanUseCardCouponsNumberEntity {
    private long cardNum;
    private long couponNum;

    public long getCardNum() {
        return cardNum;
    }

    public long getCouponNum() {
        return couponNum;
    }

    public void setCardNum(long cardNum) {
        this.cardNum = cardNum;
    }

    public void setCouponNum(long couponNum) {
        this.couponNum = couponNum;
    }
}
