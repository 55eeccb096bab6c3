/*
 * Holds one payment record as private fields, each with a plain getter and setter; no method
 * computes, validates or links any value, so a caller reads back exactly what was last set. The
 * three BigDecimal amounts start at zero, the other object fields at null and the numeric fields
 * at zero, so a fresh instance reports amounts of 0 rather than null.
 */
package com.evlenor.bigplus.entity.service;

import java.math.BigDecimal;

public class PaymentRecordEntity {

    private long id;
    private String projectName;
    private String receiptCode;
    private String receiptType;
    /**
     * Starting at zero lets callers add or compare the amounts on a fresh record without a null
     * check, but setBillAmount, setReceiptAmount and setReceiptedAmount store null as given, after
     * which the matching getter returns null.
     */
    private BigDecimal billAmount = new BigDecimal(0);
    private BigDecimal receiptAmount = new BigDecimal(0);
    private BigDecimal receiptedAmount = new BigDecimal(0);
    /**
     * Kept as a long with no unit or conversion applied here; it reads 0 until setReceiptDate is
     * called.
     */
    private long receiptDate;
    private String receipterName;
    private String payor;
    private String payStatus;
    private String serialNumber;
    /**
     * Both invoice flags are ints stored as given with no range check, and each reads 0 on a fresh
     * record.
     */
    private int isCanOpenInvoice;
    private int isCanLookInvoice;
    /**
     * Stored exactly as given; nothing here ties it to either invoice flag.
     */
    private String inoviceFailReason;
    /**
     * Stored as given with no bounds; reads 0 until set.
     */
    private int evaluateScore;

    public BigDecimal getBillAmount() {
        return billAmount;
    }

    public int getEvaluateScore() {
        return evaluateScore;
    }

    public long getId() {
        return id;
    }

    public String getInoviceFailReason() {
        return inoviceFailReason;
    }

    public int getIsCanLookInvoice() {
        return isCanLookInvoice;
    }

    public int getIsCanOpenInvoice() {
        return isCanOpenInvoice;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayor() {
        return payor;
    }

    public String getProjectName() {
        return projectName;
    }

    public BigDecimal getReceiptAmount() {
        return receiptAmount;
    }

    public String getReceiptCode() {
        return receiptCode;
    }

    public long getReceiptDate() {
        return receiptDate;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public BigDecimal getReceiptedAmount() {
        return receiptedAmount;
    }

    public String getReceipterName() {
        return receipterName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setBillAmount(BigDecimal billAmount) {
        this.billAmount = billAmount;
    }

    public void setEvaluateScore(int evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInoviceFailReason(String inoviceFailReason) {
        this.inoviceFailReason = inoviceFailReason;
    }

    public void setIsCanLookInvoice(int isCanLookInvoice) {
        this.isCanLookInvoice = isCanLookInvoice;
    }

    public void setIsCanOpenInvoice(int isCanOpenInvoice) {
        this.isCanOpenInvoice = isCanOpenInvoice;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayor(String payor) {
        this.payor = payor;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setReceiptAmount(BigDecimal receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public void setReceiptCode(String receiptCode) {
        this.receiptCode = receiptCode;
    }

    public void setReceiptDate(long receiptDate) {
        this.receiptDate = receiptDate;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public void setReceiptedAmount(BigDecimal receiptedAmount) {
        this.receiptedAmount = receiptedAmount;
    }

    public void setReceipterName(String receipterName) {
        this.receipterName = receipterName;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
