/*
 * Holds the detail view of one instalment loan: id, house name, loan amount, interest, service
 * amount, periods, merchant, partner and stage codes, a link string, a status and the apply, start
 * and end dates. The dates are longs and the status an int, so unset values read as 0. Money
 * values are Strings that read as null until set.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;

public class InstallmentDetailsEntity implements Serializable {
    private long applyDate;
    /**
     * h5link is a String kept as given; this class neither opens nor checks it.
     */
    private String h5link;
    private String houseFullName;
    private long id;
    private String loanAmount;
    /**
     * loanStartDate and loanEndDate are independent longs. Nothing ensures the end follows the
     * start, and their unit is not fixed here.
     */
    private long loanEndDate;
    /**
     * loanInterest and serviceAmount are text, so no arithmetic with loanAmount happens in this
     * class.
     */
    private String loanInterest;
    private long loanStartDate;
    private String merchantsCode;
    private String partnerCode;
    private String period;
    private String serviceAmount;
    private String stageCode;
    /**
     * status is a bare int with no constants defined here. Its default of 0 cannot be told apart
     * from a status explicitly set to 0.
     */
    private int status;

    public long getApplyDate() {
        return applyDate;
    }

    public String getH5link() {
        return h5link;
    }

    public String getHouseFullName() {
        return houseFullName;
    }

    public long getId() {
        return id;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public long getLoanEndDate() {
        return loanEndDate;
    }

    public String getLoanInterest() {
        return loanInterest;
    }

    public long getLoanStartDate() {
        return loanStartDate;
    }

    public String getMerchantsCode() {
        return merchantsCode;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public String getPeriod() {
        return period;
    }

    public String getServiceAmount() {
        return serviceAmount;
    }

    public String getStageCode() {
        return stageCode;
    }

    public int getStatus() {
        return status;
    }

    public void setApplyDate(long applyDate) {
        this.applyDate = applyDate;
    }

    public void setH5link(String h5link) {
        this.h5link = h5link;
    }

    public void setHouseFullName(String houseFullName) {
        this.houseFullName = houseFullName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setLoanEndDate(long loanEndDate) {
        this.loanEndDate = loanEndDate;
    }

    public void setLoanInterest(String loanInterest) {
        this.loanInterest = loanInterest;
    }

    public void setLoanStartDate(long loanStartDate) {
        this.loanStartDate = loanStartDate;
    }

    public void setMerchantsCode(String merchantsCode) {
        this.merchantsCode = merchantsCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setServiceAmount(String serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public void setStageCode(String stageCode) {
        this.stageCode = stageCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
