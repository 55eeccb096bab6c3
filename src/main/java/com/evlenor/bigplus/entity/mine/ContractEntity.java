/*
 * A plain mutable bean describing one rental contract: identifiers, tenant and house, dates,
 * money, staff and the building hierarchy. Every field is private and is reached only through a
 * matching getter and setter pair, and none of them validates or converts input. Unset numeric
 * fields read back as 0 and unset strings as null, so callers cannot tell an absent value from a
 * real zero.
 */
package com.evlenor.bigplus.entity.mine;

public class ContractEntity {
    /**
     * Numeric key; the instance id and contract code next to it are separate string identifiers.
     */
    private int id;                //合同id
    private String instanceId;        //合同实例id
    private String mobileNum;        //电话号码
    private String rentContractCode;        //合同编号
    private String tenantName;        //租客姓名
    private String sourceType;        //合同来源类型
    private String houseFullName;        //房源名

    private double roomArea;        //房间面积

    /**
     * All four dates are plain long values, not Date objects. No unit or time zone is fixed here,
     * so the writer and the reader must agree on one.
     */
    private long startDate;        //开始日期
    private long endDate;        //结束日期
    private long signDate;        //签约日期
    /**
     * Reads 0 whenever it was never set, so 0 can't be told apart from a real timestamp of zero.
     */
    private long cancelDate;        //终止日期
    private String buildAddr;        //楼栋地址

    /**
     * Amounts are double, so sums follow binary floating point: adding 0.1 and 0.2 gives
     * 0.30000000000000004, and displayed totals need rounding.
     */
    private double rentAmount;        //租金
    private double manageAmount;    //管理费
    private double depositAmount;    //保证金
    /**
     * Both payment fields are bare int codes; the meaning of each value is defined outside this
     * class.
     */
    private int rentType;        //付款类型
    private int chargePaidId;        //付款方式
    private String employeeName;        //员工名
    /**
     * Status is text while rentType and chargePaidId are ints, so comparisons use equals here and
     * == there.
     */
    private String status;        //合同状态

    /**
     * Names and ids declared in groups behave as separate fields, and each has its own accessor
     * pair.
     */
    private String roomNames,projectName;
    /**
     * The building, block, project and house ids default to 0, so 0 works as a not-set marker only
     * if real ids are never 0.
     */
    private int buildingId,blockId,projectId,houseId;
    private int entrustId,orgId,outRoomPersonId;
    /**
     * projectType is a string while projectId is an int, and the two are set independently.
     */
    private String outRoomPersonName,projectType;

    /**
     * Getters return the stored value as-is; for String fields that is the same immutable String
     * reference.
     */
    public int getBlockId() {
        return blockId;
    }

    public String getBuildAddr() {
        return buildAddr;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public long getCancelDate() {
        return cancelDate;
    }

    public int getChargePaidId() {
        return chargePaidId;
    }

    public double getDepositAmount() {
        return depositAmount;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public long getEndDate() {
        return endDate;
    }

    public int getEntrustId() {
        return entrustId;
    }

    public String getHouseFullName() {
        return houseFullName;
    }

    public int getHouseId() {
        return houseId;
    }

    public int getId() {
        return id;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public double getManageAmount() {
        return manageAmount;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public int getOrgId() {
        return orgId;
    }

    public int getOutRoomPersonId() {
        return outRoomPersonId;
    }

    public String getOutRoomPersonName() {
        return outRoomPersonName;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectType() {
        return projectType;
    }

    public double getRentAmount() {
        return rentAmount;
    }

    public String getRentContractCode() {
        return rentContractCode;
    }

    public int getRentType() {
        return rentType;
    }

    public double getRoomArea() {
        return roomArea;
    }

    public String getRoomNames() {
        return roomNames;
    }

    public long getSignDate() {
        return signDate;
    }

    public String getSourceType() {
        return sourceType;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getTenantName() {
        return tenantName;
    }

    /**
     * Setters overwrite without checks, so a negative id or an end date before the start date is
     * stored as given.
     */
    public void setBlockId(int blockId) {
        this.blockId = blockId;
    }

    public void setBuildAddr(String buildAddr) {
        this.buildAddr = buildAddr;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public void setCancelDate(long cancelDate) {
        this.cancelDate = cancelDate;
    }

    public void setChargePaidId(int chargePaidId) {
        this.chargePaidId = chargePaidId;
    }

    public void setDepositAmount(double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setEntrustId(int entrustId) {
        this.entrustId = entrustId;
    }

    public void setHouseFullName(String houseFullName) {
        this.houseFullName = houseFullName;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public void setManageAmount(double manageAmount) {
        this.manageAmount = manageAmount;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setOutRoomPersonId(int outRoomPersonId) {
        this.outRoomPersonId = outRoomPersonId;
    }

    public void setOutRoomPersonName(String outRoomPersonName) {
        this.outRoomPersonName = outRoomPersonName;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public void setRentAmount(double rentAmount) {
        this.rentAmount = rentAmount;
    }

    public void setRentContractCode(String rentContractCode) {
        this.rentContractCode = rentContractCode;
    }

    public void setRentType(int rentType) {
        this.rentType = rentType;
    }

    /**
     * Area is a double, and no unit is enforced.
     */
    public void setRoomArea(double roomArea) {
        this.roomArea = roomArea;
    }

    public void setRoomNames(String roomNames) {
        this.roomNames = roomNames;
    }

    public void setSignDate(long signDate) {
        this.signDate = signDate;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }
}
