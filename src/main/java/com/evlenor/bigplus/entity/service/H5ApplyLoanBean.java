/*
 * Gathers the values of a loan application into a Serializable bean: amount, period and unit,
 * applicant identity and contact, job details, earlier bill dates, partner and platform codes,
 * request number, return address and attached files. Its file list reuses
 * InstallmentSubmitBackEntity.FilesBean, so both classes describe files with the same suffix, type
 * and URL fields, and a change to that nested class affects both. Apart from that shared type the
 * class has no behaviour; every value is stored as given.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;
import java.util.List;

public class H5ApplyLoanBean implements Serializable {
    /**
     * amount and period are Strings, so "1000" and "1000.00" are kept as different values and no
     * range or sign is checked.
     */
    private String amount;
    private String extend;
    /**
     * setFiles stores the list reference it receives without copying it, and getFiles returns that
     * same list. Adding to the returned list therefore changes this bean, and a null stays null.
     */
    private List<InstallmentSubmitBackEntity.FilesBean> files;
    private String idCardNo;
    private String industry;
    private String mobile;
    /**
     * The two old bill dates are independent strings; nothing checks that the start date comes
     * before the end date.
     */
    private String oldBillEndDate;
    private String oldBillStartDate;
    private String partnerCode;
    private String period;
    private String periodUnit;
    private String platformNo;
    private String realName;
    private String requestNo;
    private String returnUrl;
    /**
     * userId is text here, while customer ids elsewhere in this package are longs, so any
     * conversion between them must happen before or after this bean.
     */
    private String userId;
    private String userType;
    private String workJob;

    public String getAmount() {
        return amount;
    }

    public String getExtend() {
        return extend;
    }

    public List<InstallmentSubmitBackEntity.FilesBean> getFiles() {
        return files;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIndustry() {
        return industry;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOldBillEndDate() {
        return oldBillEndDate;
    }

    public String getOldBillStartDate() {
        return oldBillStartDate;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public String getPeriod() {
        return period;
    }

    public String getPeriodUnit() {
        return periodUnit;
    }

    public String getPlatformNo() {
        return platformNo;
    }

    public String getRealName() {
        return realName;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getWorkJob() {
        return workJob;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setFiles(List<InstallmentSubmitBackEntity.FilesBean> files) {
        this.files = files;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOldBillEndDate(String oldBillEndDate) {
        this.oldBillEndDate = oldBillEndDate;
    }

    public void setOldBillStartDate(String oldBillStartDate) {
        this.oldBillStartDate = oldBillStartDate;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPeriodUnit(String periodUnit) {
        this.periodUnit = periodUnit;
    }

    public void setPlatformNo(String platformNo) {
        this.platformNo = platformNo;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setWorkJob(String workJob) {
        this.workJob = workJob;
    }
}
