/*
 * Holds the values returned after an instalment submission, plus a list of attached files
 * described by the nested FilesBean. The values cover amount, period and unit, applicant identity
 * and contact, job details, old bill dates, partner and platform codes, request number, and return
 * and link addresses. Its fields match H5ApplyLoanBean except that it has h5link where that class
 * has extend and userId, so copying between the two must handle those fields separately. FilesBean
 * is public, static and also used by H5ApplyLoanBean, so its three fields define the file shape
 * for both. All values are Strings stored as given.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;
import java.util.List;

public class InstallmentSubmitBackEntity implements Serializable {
    private String amount;
    /**
     * h5link is plain text; nothing here builds or validates it.
     */
    private String h5link;
    private String idCardNo;
    private String industry;
    private String mobile;
    private String oldBillEndDate;
    private String oldBillStartDate;
    private String partnerCode;
    private String period;
    private String periodUnit;
    private String platformNo;
    private String realName;
    private String requestNo;
    private String returnUrl;
    private String userType;
    private String workJob;
    /**
     * The file list is kept by reference, not copied. It is null until set, and getFiles returns
     * the same object that setFiles received.
     */
    private List<FilesBean> files;

    public String getAmount() {
        return amount;
    }

    public List<FilesBean> getFiles() {
        return files;
    }

    public String getH5link() {
        return h5link;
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

    public String getUserType() {
        return userType;
    }

    public String getWorkJob() {
        return workJob;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFiles(List<FilesBean> files) {
        this.files = files;
    }

    public void setH5link(String h5link) {
        this.h5link = h5link;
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

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setWorkJob(String workJob) {
        this.workJob = workJob;
    }

    /**
     * One attached file: suffix, type and URL, all as text. Nothing ties fileSuffix to the ending
     * of fileUrl, so the two can disagree.
     */
    public static class FilesBean implements Serializable {
        private String fileSuffix;
        private String fileType;
        private String fileUrl;

        public String getFileSuffix() {
            return fileSuffix;
        }

        public String getFileType() {
            return fileType;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileSuffix(String fileSuffix) {
            this.fileSuffix = fileSuffix;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
