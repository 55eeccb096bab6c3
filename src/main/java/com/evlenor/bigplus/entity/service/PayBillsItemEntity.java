/*
 * One bill line: a fee type, an exact BigDecimal amount and a remark. All three are read-only.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;
import java.math.BigDecimal;

public class PayBillsItemEntity implements Serializable {
    private String feeType;
    private BigDecimal amount;
    private String remark;

    public String getFeeType() {
        return feeType;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }
}
