/*
 * Carries the details of one rental contract: building and house identity, areas, rent and deposit
 * amounts, start, end and cancel dates as longs, status and reason text, and a ListResponse of
 * attachment entries. Each private field has a plain getter and setter with no checks. isSendMail
 * is public and has no accessors, so it is read and written directly. Unset fields read as null, 0
 * or 0.0, and because the class is Serializable, the attachmentList value must be serializable too
 * when the object is written out.
 */
package com.evlenor.bigplus.entity.service;

import com.evlenor.bigpluslib.http.basebean.ListResponse;

import java.io.Serializable;

public class ContractDetailsEntity implements Serializable {

    private String buildAddr;
    /**
     * Areas and money amounts are doubles, so decimal values are stored approximately, and a 0.0
     * may mean unset as well as a real zero.
     */
    private double buildArea;
    /**
     * cancelDate, endDate and startDate are longs whose unit this class does not fix; an unset
     * date reads 0.
     */
    private long cancelDate;
    private String checkOutType;
    private double depositAmount;
    private long endDate;
    private String houseFullName;
    /**
     * houseId, id and roomId are independent longs; nothing here checks that the room belongs to
     * the house.
     */
    private long houseId;
    private long houseNum;
    private String houseTypeName;
    private long id;
    private String imagePath;
    private String projectType;
    private String reason;
    private double rentAmount;
    private String rentContractCode;
    private String rentType;
    private double roomArea;
    private long roomId;
    /**
     * A single String; this class neither splits nor joins it.
     */
    private String roomNames;
    private long startDate;
    private String status;
    /**
     * Typed with the library's ListResponse rather than java.util.List, and handled only by
     * reference here.
     */
    private ListResponse<ContractDetailsEnclosureEntity> attachmentList;

    /**
     * A public int with no getter or setter, so code that discovers properties through accessors
     * does not see it, while code using fields reads it directly. It starts at 0.
     */
    public int isSendMail;

    /**
     * Returns the stored reference, not a copy.
     */
    public ListResponse<ContractDetailsEnclosureEntity> getAttachmentList() {
        return attachmentList;
    }

    /**
     * Stores the given reference as is; null is accepted.
     */
    public void setAttachmentList(ListResponse<ContractDetailsEnclosureEntity> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public String getBuildAddr() {
        return buildAddr;
    }

    public void setBuildAddr(String buildAddr) {
        this.buildAddr = buildAddr;
    }

    public double getBuildArea() {
        return buildArea;
    }

    public void setBuildArea(double buildArea) {
        this.buildArea = buildArea;
    }

    public long getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(long cancelDate) {
        this.cancelDate = cancelDate;
    }

    public String getCheckOutType() {
        return checkOutType;
    }

    public void setCheckOutType(String checkOutType) {
        this.checkOutType = checkOutType;
    }

    public double getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getHouseFullName() {
        return houseFullName;
    }

    public void setHouseFullName(String houseFullName) {
        this.houseFullName = houseFullName;
    }

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public long getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(long houseNum) {
        this.houseNum = houseNum;
    }

    public String getHouseTypeName() {
        return houseTypeName;
    }

    public void setHouseTypeName(String houseTypeName) {
        this.houseTypeName = houseTypeName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public double getRentAmount() {
        return rentAmount;
    }

    public void setRentAmount(double rentAmount) {
        this.rentAmount = rentAmount;
    }

    public String getRentContractCode() {
        return rentContractCode;
    }

    public void setRentContractCode(String rentContractCode) {
        this.rentContractCode = rentContractCode;
    }

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public double getRoomArea() {
        return roomArea;
    }

    public void setRoomArea(double roomArea) {
        this.roomArea = roomArea;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomNames() {
        return roomNames;
    }

    public void setRoomNames(String roomNames) {
        this.roomNames = roomNames;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
