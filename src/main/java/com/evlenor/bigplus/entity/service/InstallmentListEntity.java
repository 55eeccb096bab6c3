/*
 * Carries one row of an instalment list: id, apply date, house name and image, loan amount, period
 * and an int status, all through plain accessors. Its fields are a subset of
 * InstallmentDetailsEntity's plus houseImgAdd. The two classes share no code, so a field added to
 * one does not appear in the other.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;

public class InstallmentListEntity implements Serializable {
    private long applyDate;
    private String houseFullName;
    private String houseImgAdd;
    private long id;
    private String loanAmount;
    private String period;
    /**
     * status is an int defaulting to 0, so an unset row and a row with status 0 look the same.
     */
    private int status;

    public long getApplyDate() {
        return applyDate;
    }

    public String getHouseFullName() {
        return houseFullName;
    }

    public String getHouseImgAdd() {
        return houseImgAdd;
    }

    public long getId() {
        return id;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public String getPeriod() {
        return period;
    }

    public int getStatus() {
        return status;
    }

    public void setApplyDate(long applyDate) {
        this.applyDate = applyDate;
    }

    public void setHouseFullName(String houseFullName) {
        this.houseFullName = houseFullName;
    }

    public void setHouseImgAdd(String houseImgAdd) {
        this.houseImgAdd = houseImgAdd;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
