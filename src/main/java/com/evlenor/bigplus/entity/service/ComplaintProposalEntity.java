/*
 * Holds one complaint or proposal record as a mutable object with a private field and a public
 * getter/setter pair for each value. No method reads or changes any field but its own, so there is
 * no validation, no derived value and no required call order. Ids and time-like values are
 * primitive longs that read as 0 until set. Codes, flags and text are Strings that read as null
 * until set.
 */
package com.evlenor.bigplus.entity.service;

public class ComplaintProposalEntity {
    /**
     * Because the ids are primitives with a default of 0, a caller cannot tell an id that was
     * never set from one set to 0.
     */
    private long id;
    private long projectId;
    private long houseEntrustId;
    private long roomId;
    private long customerId;
    private String customerName;
    private String customerMobile;
    private String houseFullName;
    /**
     * The code and content setters keep whatever string they receive, including null or empty,
     * with no trimming or length check.
     */
    private String code;
    private String content;
    /**
     * type, status, assignmented, assignmentEnabled and voidFlag are free-form Strings. No allowed
     * set of values is checked in this class, so any value, null included, is stored as given.
     */
    private String type;
    private String status;
    private String assignmented;
    private String assignmentEnabled;
    private long createdBy;
    /**
     * creationDate and lastUpdateDate are plain longs rather than date objects. This class fixes
     * neither their unit nor their epoch and never compares them.
     */
    private long creationDate;
    private long lastUpdatedBy;
    private long lastUpdateDate;
    private String voidFlag;
    private long lastFollowupTime;
    private long deptId;
    /**
     * picturePath is a single String that is stored as given; nothing here splits it into several
     * paths or checks that it exists.
     */
    private String picturePath;
    /**
     * overallScore is a double that defaults to 0.0. As binary floating point it cannot hold
     * values such as 0.1 exactly.
     */
    private double overallScore;

    /**
     * submitTime is declared apart from the other fields and its accessors come first, but it
     * behaves like the other longs and defaults to 0.
     */
    private long submitTime;

    public long getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }

    public double getOverallScore() {
        return overallScore;
    }

    public void setOverallScore(double overallScore) {
        this.overallScore = overallScore;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public long getHouseEntrustId() {
        return houseEntrustId;
    }

    public void setHouseEntrustId(long houseEntrustId) {
        this.houseEntrustId = houseEntrustId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getHouseFullName() {
        return houseFullName;
    }

    public void setHouseFullName(String houseFullName) {
        this.houseFullName = houseFullName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Bean-style tools derive the property name "assignmented" from these accessors exactly as
     * spelled, and it is separate from "assignmentEnabled".
     */
    public String getAssignmented() {
        return assignmented;
    }

    public void setAssignmented(String assignmented) {
        this.assignmented = assignmented;
    }

    public String getAssignmentEnabled() {
        return assignmentEnabled;
    }

    public void setAssignmentEnabled(String assignmentEnabled) {
        this.assignmentEnabled = assignmentEnabled;
    }

    public long getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(long createdBy) {
        this.createdBy = createdBy;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public long getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public void setLastUpdatedBy(long lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public long getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(long lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getVoidFlag() {
        return voidFlag;
    }

    public void setVoidFlag(String voidFlag) {
        this.voidFlag = voidFlag;
    }

    /**
     * lastFollowupTime is independent of the other time fields; no setter updates it as a side
     * effect.
     */
    public long getLastFollowupTime() {
        return lastFollowupTime;
    }

    public void setLastFollowupTime(long lastFollowupTime) {
        this.lastFollowupTime = lastFollowupTime;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }
}
