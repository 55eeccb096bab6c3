/*
 * Groups card consumption records with a couponIds string and a deduction amount. Only deduction
 * has a default, a BigDecimal zero, so it reads 0 before any set, while the list and the string
 * read null until set.
 */
package com.evlenor.bigplus.entity.service;

import java.math.BigDecimal;
import java.util.List;

public class ChoicedCardDescEntity {

    private List<ChoicedCardDescItemEntity> cardConsumeRecords;
    private String couponIds;
    private BigDecimal deduction=new BigDecimal(0);

    public List<ChoicedCardDescItemEntity> getCardConsumeRecords() {
        return cardConsumeRecords;
    }

    public String getCouponIds() {
        return couponIds;
    }

    public BigDecimal getDeduction() {
        return deduction;
    }

    public void setCardConsumeRecords(List<ChoicedCardDescItemEntity> cardConsumeRecords) {
        this.cardConsumeRecords = cardConsumeRecords;
    }

    public void setCouponIds(String couponIds) {
        this.couponIds = couponIds;
    }

    public void setDeduction(BigDecimal deduction) {
        this.deduction = deduction;
    }
}
