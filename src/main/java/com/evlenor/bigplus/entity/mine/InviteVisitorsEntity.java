/*
 * Serializable visitor invitation record with visitor details, house, validity dates, visitor
 * code, and the owning customer and entrust ids. Every field is read-only except status.
 */
package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;

public class InviteVisitorsEntity implements Serializable {
    private String id;
    private String status;
    private String visitor;
    private String mobile;
    private String gender;
    private String houseFullName;
    /**
     * The dates are Strings and are neither parsed nor compared here.
     */
    private String startDate;
    private String endDate;
    private String visitorCode;
    private String customerId;
    private String entrustId;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    /**
     * status is the only mutable field, so it can change in place while every other value stays as
     * first set.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getVisitor() {
        return visitor;
    }

    public String getMobile() {
        return mobile;
    }

    public String getGender() {
        return gender;
    }

    public String getHouseFullName() {
        return houseFullName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getVisitorCode() {
        return visitorCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEntrustId() {
        return entrustId;
    }
}
