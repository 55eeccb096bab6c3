/*
 * Represents one payment bill: bill and contract codes, status and received flags, billing and
 * period dates, a rent period name, an installment flag, the house and project, money totals as
 * BigDecimal, and a list of bill item entities. Besides the data it keeps an isOpen flag,
 * defaulting to false, for expand state. It implements Serializable, and the BigDecimal fields are
 * serializable, but billItems serializes only if its list and PayBillsItemEntity are.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 缴费单 Bean
 */
public class PayBillsEntity implements Serializable{

    /**
     * billStatus : 1
     * id : 34349
     * billDate : 1451491200000
     * startDate : 1451491200000
     * endDate : 1454169600000
     * rentName : 第5期租金
     * ifBillInstallment : 0
     */

    private boolean isOpen = false;//自定义，判断当前状态是否展开
    private String billStatus;
    private long id;
    /**
     * billDate, startDate and endDate are longs that default to 0.
     */
    private long billDate;
    private long startDate;
    private long endDate;
    private String rentName;
    /**
     * An int flag, while billStatus and isReceived are Strings; the sample shows 0.
     */
    private int ifBillInstallment;
    private String contractCode;        //合同编号
    private long lastUpdateDate;        // 更新时间
    /**
     * Starts at a BigDecimal zero with scale 0, so the getter returns zero rather than null unless
     * setReceiptAmount is passed null.
     */
    private BigDecimal receiptAmount = new BigDecimal(0); // 已收金额
    private String isReceived;    // 是否已收
    private String houseFullName; // 房间全称
    private long projectId;         // 项目ID
    /**
     * Has the same zero default as receiptAmount; nothing here keeps it equal to the sum of
     * billItems, so a total and its items can disagree if they are set separately.
     */
    private BigDecimal totalAmount = new BigDecimal(0); // 总金额
    private List<PayBillsItemEntity> billItems;     //账单项列表
    private String billCode;    //账单编号

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * Returns the stored list by reference, null until setBillItems runs.
     */
    public List<PayBillsItemEntity> getBillItems() {
        return billItems;
    }

    public void setBillItems(List<PayBillsItemEntity> billItems) {
        this.billItems = billItems;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * isOpen and setOpen expose the flag under the bean property name open.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getHouseFullName() {
        return houseFullName;
    }

    public void setHouseFullName(String houseFullName) {
        this.houseFullName = houseFullName;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public BigDecimal getReceiptAmount() {
        return receiptAmount;
    }

    public void setReceiptAmount(BigDecimal receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public String getIsReceived() {
        return isReceived;
    }

    public void setIsReceived(String isReceived) {
        this.isReceived = isReceived;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public long getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(long lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getBillDate() {
        return billDate;
    }

    public void setBillDate(long billDate) {
        this.billDate = billDate;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getRentName() {
        return rentName;
    }

    public void setRentName(String rentName) {
        this.rentName = rentName;
    }

    public int getIfBillInstallment() {
        return ifBillInstallment;
    }

    public void setIfBillInstallment(int ifBillInstallment) {
        this.ifBillInstallment = ifBillInstallment;
    }
}
