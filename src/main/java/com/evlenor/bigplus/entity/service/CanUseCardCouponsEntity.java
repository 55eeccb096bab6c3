/*
 * Holds one card or coupon offered for use: ids, dates, rule flags, amounts and text. Only three
 * flags have setters: open-bottom-desc, checked and can-choice. These are therefore the only
 * fields callers can change after the object is filled.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;

public class CanUseCardCouponsEntity implements Serializable {
    private long id;
    private String cardNo;
    private int activated;
    private String isProjectUse;
    /**
     * Start and end dates are kept as raw long values. No conversion is done here.
     */
    private long startDate;
    private long endDate;
    private boolean isRepeat;
    private boolean isMultipleUse;
    private boolean isFixedAmount;
    private boolean isOpenBottomDesc;
    private boolean isChecked;
    private boolean isCanChoice;
    /**
     * Balance, deductibles and discount are strings while amount is a double, so arithmetic on the
     * strings needs parsing first.
     */
    private String balance;
    private double amount;
    private String deductibles;
    private String usableProject;
    private String description;
    private String discount;

    public long getId() {
        return id;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getActivated() {
        return activated;
    }

    public String getIsProjectUse() {
        return isProjectUse;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public boolean isRepeat() {
        return isRepeat;
    }

    public boolean isMultipleUse() {
        return isMultipleUse;
    }

    public boolean isFixedAmount() {
        return isFixedAmount;
    }

    public boolean isOpenBottomDesc() {
        return isOpenBottomDesc;
    }

    /**
     * The setter drops the "is" prefix of the field name, so bean-style tools see a property named
     * openBottomDesc. The same applies to checked and canChoice below.
     */
    public void setOpenBottomDesc(boolean isOpenBottomDesc) {
        this.isOpenBottomDesc = isOpenBottomDesc;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isCanChoice() {
        return isCanChoice;
    }

    public void setCanChoice(boolean isCanChoice) {
        this.isCanChoice = isCanChoice;
    }

    public String getBalance() {
        return balance;
    }

    public double getAmount() {
        return amount;
    }

    public String getDeductibles() {
        return deductibles;
    }

    public String getUsableProject() {
        return usableProject;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscount() {
        return discount;
    }
}
