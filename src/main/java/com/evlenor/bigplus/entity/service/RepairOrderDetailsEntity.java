/*
 * Holds a repair order: number, person name, mobile, house name, type, items, two long time
 * values, remark, attachment pictures and log entries. Only the log list has a setter, so it can
 * be swapped after loading; every other field is read-only.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;
import java.util.List;

public class RepairOrderDetailsEntity implements Serializable {
    private String orderNumber;
    private String personName;
    private String mobileNum;
    private String houseFullName;
    private String type;
    private String repairItems;
    private long repairTime;
    private long startDate;
    private String remark;
    private List<RepairOrderDetailsPictureEntity> repairAttachments;
    private List<RepairOrderDetailsItemEntity> repairLogs;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPersonName() {
        return personName;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public String getHouseFullName() {
        return houseFullName;
    }

    public String getType() {
        return type;
    }

    public String getRepairItems() {
        return repairItems;
    }

    public long getRepairTime() {
        return repairTime;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getRemark() {
        return remark;
    }

    public List<RepairOrderDetailsPictureEntity> getRepairAttachments() {
        return repairAttachments;
    }

    public List<RepairOrderDetailsItemEntity> getRepairLogs() {
        return repairLogs;
    }

    /**
     * Keeps the given list reference, so later edits to it show through getRepairLogs. Passing
     * null makes getRepairLogs return null.
     */
    public void setRepairLogs(List<RepairOrderDetailsItemEntity> repairLogs) {
        this.repairLogs = repairLogs;
    }
}
