/*
 * Carries a signing status and a result type, both as strings.
 */
package com.evlenor.bigplus.entity.house;

import java.io.Serializable;

public class QueryLeaseBean implements Serializable {
    /**
     * 签约状态
     */
    public String reservationInfoStatus;
    public String resultType;
}
