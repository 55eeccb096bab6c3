/*
 * Holds one collection confirmation: trade date, project and bill identifiers, the receipt items,
 * the payment-method options, a receipt code, a pay method and three amounts. The amounts start as
 * BigDecimal zero, so arithmetic on a fresh object meets no null, while every other field starts
 * null. Since the class is Serializable, both lists need serializable implementations and elements
 * when the object is written out.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ConfirmCollectionEntity implements Serializable {

    private String tradeDate;
    private String projectId;
    /**
     * A single String, not a list; if it holds several ids, their format is whatever the caller
     * writes.
     */
    private String billIds;

    private List<ConfirmCollectionItemEntity> receiptItems;

    private List<ConfirmPayItemEntity> payMethodItemList;

    private String receiptCode;

    /**
     * new BigDecimal(0) has scale 0, and equals treats 0 and 0.00 as different, so compare these
     * amounts with compareTo, which returns 0 for both.
     */
    private BigDecimal receiptedAmount = new BigDecimal(0);
    private BigDecimal billAmount= new BigDecimal(0);
    private BigDecimal realTotalAmount= new BigDecimal(0);

    public BigDecimal getBillAmount() {
        return billAmount;
    }

    public String getBillIds() {
        return billIds;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public List<ConfirmPayItemEntity> getPayMethodItemList() {
        return payMethodItemList;
    }

    public String getProjectId() {
        return projectId;
    }

    public BigDecimal getRealTotalAmount() {
        return realTotalAmount;
    }

    public String getReceiptCode() {
        return receiptCode;
    }

    public List<ConfirmCollectionItemEntity> getReceiptItems() {
        return receiptItems;
    }

    public BigDecimal getReceiptedAmount() {
        return receiptedAmount;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public void setBillAmount(BigDecimal billAmount) {
        this.billAmount = billAmount;
    }

    public void setBillIds(String billIds) {
        this.billIds = billIds;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayMethodItemList(List<ConfirmPayItemEntity> payMethodItemList) {
        this.payMethodItemList = payMethodItemList;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setRealTotalAmount(BigDecimal realTotalAmount) {
        this.realTotalAmount = realTotalAmount;
    }

    public void setReceiptCode(String receiptCode) {
        this.receiptCode = receiptCode;
    }

    public void setReceiptItems(List<ConfirmCollectionItemEntity> receiptItems) {
        this.receiptItems = receiptItems;
    }

    public void setReceiptedAmount(BigDecimal receiptedAmount) {
        this.receiptedAmount = receiptedAmount;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    /**
     * Declared after the accessors but still an ordinary instance field, read and written by
     * getPayMethod and setPayMethod; it starts null.
     */
    private String payMethod;

}
