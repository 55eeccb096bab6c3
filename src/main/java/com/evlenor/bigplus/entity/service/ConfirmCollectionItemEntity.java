/*
 * Carries one fee line: a fee code, the amount, and the amount already received. Both amounts
 * start as BigDecimal zero, so the getters return a usable number before any setter runs. The
 * setters replace the value as given, null included.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;
import java.math.BigDecimal;

public class ConfirmCollectionItemEntity implements Serializable {
    private BigDecimal amount = new BigDecimal(0);
    private String feeCode;
    private BigDecimal receiptedAmount = new BigDecimal(0);

    public BigDecimal getAmount() {
        return this.amount;
    }

    public String getFeeCode() {
        return this.feeCode;
    }

    public BigDecimal getReceiptedAmount() {
        return this.receiptedAmount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setFeeCode(String feeCode) {
        this.feeCode = feeCode;
    }

    public void setReceiptedAmount(BigDecimal receiptedAmount) {
        this.receiptedAmount = receiptedAmount;
    }

    /**
     * The explicit no-argument constructor adds nothing beyond the field initialisers.
     */
    public ConfirmCollectionItemEntity() {

    }
}
