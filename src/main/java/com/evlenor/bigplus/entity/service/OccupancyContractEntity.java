/*
 * Carries one occupancy or rent contract record: project and house placement, tenant and staff
 * names, contract code and status, dates, money amounts, area figures and several related ids. It
 * implements Serializable, and every field is a primitive or a String, so the whole object can go
 * through Java serialization. Fields are declared in scattered spots between accessors, but none
 * has an initializer, so declaration order has no effect; each getter returns its field unchanged
 * and each setter stores its argument.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;

public class OccupancyContractEntity implements Serializable {

    /**
     * Primitive long, so an unset id reads 0 rather than null, unlike the boxed id in the lock
     * entities.
     */
    private long id;
    private String projectType;
    private long projectId;
    /**
     * endDate and startDate are longs while signDate and cancelDate are Strings, so date handling
     * must branch on which field it reads.
     */
    private long endDate;
    private String status;
    private String projectName;
    private String rentContractCode;
    private long houseTypeId;
    /**
     * Text, so ordering contracts by it depends on the string format the source supplies.
     */
    private String signDate;
    private String mobileNum;
    /**
     * rentAmount, depositAmount, buildArea and roomArea are doubles but manageAmount is a String,
     * so it must be parsed before any arithmetic with them.
     */
    private double rentAmount;
    private String tenantName;
    private long startDate;
    private String rentType;
    private String cancelDate;
    private String manageAmount;
    private double depositAmount;
    private double buildArea;
    private double roomArea;
    private String houseTypeName;
    private String chargePaidId;

    /**
     * The accessors for roomNames, outRoomPersonName and outRoomPersonId sit above their field
     * declarations; Java resolves fields regardless of position, so they can be moved without
     * changing behavior.
     */
    public String getRoomNames() {
        return roomNames;
    }

    public void setRoomNames(String roomNames) {
        this.roomNames = roomNames;
    }

    /**
     * A single String rather than a list, unlike roomList in the lock entities.
     */
    private String roomNames;
    private String employeeName;
    private long entrustId;

    public String getOutRoomPersonName() {
        return outRoomPersonName;
    }

    public void setOutRoomPersonName(String outRoomPersonName) {
        this.outRoomPersonName = outRoomPersonName;
    }

    public String getOutRoomPersonId() {
        return outRoomPersonId;
    }

    public void setOutRoomPersonId(String outRoomPersonId) {
        this.outRoomPersonId = outRoomPersonId;
    }

    private String outRoomPersonName;
    /**
     * Kept as a String while most other ids here, such as projectId and roomId, are long.
     */
    private String outRoomPersonId;

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public long getEntrustId() {
        return entrustId;
    }

    public void setEntrustId(long entrustId) {
        this.entrustId = entrustId;
    }

    public String getHouseTypeName() {
        return houseTypeName;
    }

    public void setHouseTypeName(String houseTypeName) {
        this.houseTypeName = houseTypeName;
    }

    public double getBuildArea() {
        return buildArea;
    }

    public void setBuildArea(double buildArea) {
        this.buildArea = buildArea;
    }

    public double getRoomArea() {
        return roomArea;
    }

    public void setRoomArea(double roomArea) {
        this.roomArea = roomArea;
    }

    public String getManageAmount() {
        return manageAmount;
    }

    public void setManageAmount(String manageAmount) {
        this.manageAmount = manageAmount;
    }

    public double getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(double depositAmount) {
        this.depositAmount = depositAmount;
    }

    /**
     * Reads 0 when never set, like every long and double field in this class.
     */
    private long houseNum;

    public long getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(long houseNum) {
        this.houseNum = houseNum;
    }

    /**
     * Returns 0 for a contract built without setId, so an unset id and a real id of zero look the
     * same.
     */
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

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getRentContractCode() {
        return rentContractCode;
    }

    public void setRentContractCode(String rentContractCode) {
        this.rentContractCode = rentContractCode;
    }

    public long getHouseTypeId() {
        return houseTypeId;
    }

    public void setHouseTypeId(long houseTypeId) {
        this.houseTypeId = houseTypeId;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public double getRentAmount() {
        return rentAmount;
    }

    public void setRentAmount(double rentAmount) {
        this.rentAmount = rentAmount;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    /**
     * orgId, buildingId and blockId are Strings while projectId, houseId and roomId are longs, so
     * matching across these ids needs a type conversion.
     */
    private String orgId;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    private long roomId;

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    private String instanceId;  //审批实例

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    private String buildingId;
    private String blockId;
    private String buildAddr;

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public String getBuildAddr() {
        return buildAddr;
    }

    /**
     * Stores the argument as given, with no trimming or null check, so an empty or null address
     * passes through.
     */
    public void setBuildAddr(String buildAddr) {
        this.buildAddr = buildAddr;
    }

    public String getChargePaidId() {
        return chargePaidId;
    }

    public void setChargePaidId(String chargePaidId) {
        this.chargePaidId = chargePaidId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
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

    /**
     * imagePath and houseFullName are null until set; houseId, declared last, defaults to 0.
     */
    private String imagePath;
    private String houseFullName;
    private long houseId;
}
