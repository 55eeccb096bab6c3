/*
 * Read-only assistance record with an activity id, numeric assistance and installment ids, a cycle
 * name, start and end times, assistance and coupon values, and a status.
 */
package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;

public class MyAssistanceEntity implements Serializable {
    private String activityId;
    /**
     * The ids and dates are longs that default to 0 when unset. activityId, the two values and
     * status stay Strings.
     */
    private long assistanceId;
    private long installmentId;
    private String cycleName;
    private long startDate;
    private long endDate;
    private String assistanceValue;
    private String couponValue;
    private String status;

    public String getActivityId() {
        return activityId;
    }

    public long getAssistanceId() {
        return assistanceId;
    }

    public long getInstallmentId() {
        return installmentId;
    }

    public String getCycleName() {
        return cycleName;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getAssistanceValue() {
        return assistanceValue;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public String getStatus() {
        return status;
    }
}
