/*
 * No state at all, so instances can be created freely.
 */
package com.evlenor.bigplus.event.coupon;

public class CouponRefreshEvent {
}
