/*
 * Describes an instalment application for one bill. It holds the bill id, loan and received
 * amounts, number of periods, a service ratio, and a list of per-period repayment rows in the
 * nested RepRepaymentPlanListBean. Amounts and the ratio are Strings, so the class neither sums
 * the rows nor checks that they match loanAmount or period. Keeping them consistent is up to
 * whoever fills the object.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;
import java.util.List;

public class InstallmentApplyEntity implements Serializable {
    /**
     * billId is a primitive long, so an unset bill reads as 0.
     */
    private long billId;
    private String loanAmount;
    private String period;
    private String receiptAmount;
    private String serviceAmountRatio;
    /**
     * The list is stored and returned by reference and is null until set, so code that iterates it
     * needs a null check.
     */
    private List<RepRepaymentPlanListBean> repRepaymentPlanList;

    public long getBillId() {
        return billId;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public String getPeriod() {
        return period;
    }

    public String getReceiptAmount() {
        return receiptAmount;
    }

    public List<RepRepaymentPlanListBean> getRepRepaymentPlanList() {
        return repRepaymentPlanList;
    }

    public String getServiceAmountRatio() {
        return serviceAmountRatio;
    }

    public void setBillId(long billId) {
        this.billId = billId;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setReceiptAmount(String receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public void setRepRepaymentPlanList(List<RepRepaymentPlanListBean> repRepaymentPlanList) {
        this.repRepaymentPlanList = repRepaymentPlanList;
    }

    public void setServiceAmountRatio(String serviceAmountRatio) {
        this.serviceAmountRatio = serviceAmountRatio;
    }

    /**
     * One repayment row: the corpus and interest for the period numbered by period, due at
     * payTime, all as Strings. Because the class is static, rows can be created and serialised
     * without an outer instance.
     */
    public static class RepRepaymentPlanListBean implements Serializable {
        private String corpus;
        private String interest;
        private String payTime;
        private String period;

        public String getCorpus() {
            return corpus;
        }

        public String getInterest() {
            return interest;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPeriod() {
            return period;
        }

        public void setCorpus(String corpus) {
            this.corpus = corpus;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setPeriod(String period) {
            this.period = period;
        }
    }
}
