/*
 * Serializable card record holding its number, activation state, validity period, flags, money
 * values, usable project and description. Every value is read through a getter. The
 * isOpenBottomDesc flag is the only one that can be changed.
 */
package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;

public class CardVolumeEntity implements Serializable {
    private String cardNo;
    /**
     * activated is an int, not a boolean, so callers compare its value directly.
     */
    private int activated;
    private long startDate;
    private long endDate;
    private boolean isRepeat;
    private boolean isMultipleUse;
    private boolean isFixedAmount;
    private boolean isOpenBottomDesc;
    /**
     * balance, amount, deductibles and discount are Strings and must be parsed before any
     * arithmetic.
     */
    private String balance;
    private String amount;
    private String deductibles;
    private String usableProject;
    private String description;
    private String discount;

    public String getCardNo() {
        return cardNo;
    }

    public int getActivated() {
        return activated;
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
     * The setter follows the JavaBeans naming for a boolean called isOpenBottomDesc and pairs with
     * the isOpenBottomDesc() getter.
     */
    public void setOpenBottomDesc(boolean isOpenBottomDesc) {
        this.isOpenBottomDesc = isOpenBottomDesc;
    }

    public String getBalance() {
        return balance;
    }

    public String getAmount() {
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
