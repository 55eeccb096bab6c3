/*
 * Holds one online repair order: a person's name, id and mobile number, project, house and lease
 * contract links, assigned managers, the repair items and remark, an order number, status and type
 * flags, cost and score values, and creation and update audit fields. It is a plain holder with
 * one getter and setter per field and no logic. Unlike the contract and bill entities it does not
 * implement Serializable, so it cannot go through Java serialization as it stands.
 */
package com.evlenor.bigplus.entity.service;

public class OnLineRepairEntity {

    private long projectId;
    private String owCity;
    /**
     * personId and personName describe one person, and managerPersonId, managerPersonName and
     * managerPersonTel another; nothing here keeps each group consistent, so set them together.
     */
    private long personId;
    private String firstAliyunAddress;
    /**
     * repairTime, creationDate, lastUpdateDate and startDate are longs that read 0 when absent.
     */
    private long repairTime;
    /**
     * total is a long while costCount is a String, so the two cannot be compared without parsing
     * costCount.
     */
    private long total;
    private long createdBy;
    private long deptId;
    private long creationDate;
    private long id;
    /**
     * ifPay, voidFlag, sourceType, type and status are flag-like Strings; compare them with
     * equals, not ==, since == tests identity.
     */
    private String ifPay;
    private String mobileNum;
    /**
     * proManagerId and managerId are longs separate from managerPersonId, each paired with its own
     * name field below.
     */
    private long proManagerId;
    private long lastUpdatedBy;
    private String repairItems;
    private String remark;
    private String orderNumber;
    private String voidFlag;
    private String proManagerName;
    private String personName;
    private long managerId;
    private String sourceType;
    /**
     * A double defaulting to 0.0, so an unscored order reads the same as a score of zero.
     */
    private double lastAverageScore;
    /**
     * Both the lease contract id and its code are kept; nothing checks them against each other.
     */
    private long leaseContractId;
    private String projectName;
    private long lastUpdateDate;
    private String leaseContractCode;
    private String managerName;
    private String type;
    private String status;
    private String managerPersonTel;
    private String managerPersonName;
    private long managerPersonId;
    private String costCount;
    private String houseFullName;
    private long startDate;

    /**
     * Placed before the accessors of fields declared earlier; accessor order has no effect on
     * behavior.
     */
    public String getManagerPersonTel() {
        return managerPersonTel;
    }

    public void setManagerPersonTel(String managerPersonTel) {
        this.managerPersonTel = managerPersonTel;
    }

    public String getManagerPersonName() {
        return managerPersonName;
    }

    public void setManagerPersonName(String managerPersonName) {
        this.managerPersonName = managerPersonName;
    }

    public long getManagerPersonId() {
        return managerPersonId;
    }

    public void setManagerPersonId(long managerPersonId) {
        this.managerPersonId = managerPersonId;
    }

    /**
     * Returns the raw String; a caller doing arithmetic must parse it and handle null or
     * non-numeric text itself.
     */
    public String getCostCount() {
        return costCount;
    }

    public void setCostCount(String costCount) {
        this.costCount = costCount;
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

    public String getOwCity() {
        return owCity;
    }

    public void setOwCity(String owCity) {
        this.owCity = owCity;
    }

    public long getPersonId() {
        return personId;
    }

    public void setPersonId(long personId) {
        this.personId = personId;
    }

    /**
     * Returns whatever string was stored, null until set; no format is enforced here.
     */
    public String getFirstAliyunAddress() {
        return firstAliyunAddress;
    }

    public void setFirstAliyunAddress(String firstAliyunAddress) {
        this.firstAliyunAddress = firstAliyunAddress;
    }

    public long getRepairTime() {
        return repairTime;
    }

    public void setRepairTime(long repairTime) {
        this.repairTime = repairTime;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(long createdBy) {
        this.createdBy = createdBy;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * A primitive long, so an order built without an id reads 0.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIfPay() {
        return ifPay;
    }

    public void setIfPay(String ifPay) {
        this.ifPay = ifPay;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public long getProManagerId() {
        return proManagerId;
    }

    public void setProManagerId(long proManagerId) {
        this.proManagerId = proManagerId;
    }

    /**
     * createdBy and lastUpdatedBy are longs too, so a missing editor reads 0 just like a missing
     * timestamp.
     */
    public long getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public void setLastUpdatedBy(long lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public String getRepairItems() {
        return repairItems;
    }

    public void setRepairItems(String repairItems) {
        this.repairItems = repairItems;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getVoidFlag() {
        return voidFlag;
    }

    public void setVoidFlag(String voidFlag) {
        this.voidFlag = voidFlag;
    }

    public String getProManagerName() {
        return proManagerName;
    }

    public void setProManagerName(String proManagerName) {
        this.proManagerName = proManagerName;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public long getManagerId() {
        return managerId;
    }

    public void setManagerId(long managerId) {
        this.managerId = managerId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public double getLastAverageScore() {
        return lastAverageScore;
    }

    public void setLastAverageScore(double lastAverageScore) {
        this.lastAverageScore = lastAverageScore;
    }

    public long getLeaseContractId() {
        return leaseContractId;
    }

    public void setLeaseContractId(long leaseContractId) {
        this.leaseContractId = leaseContractId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public long getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(long lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    /**
     * Paired with getLeaseContractId; the code is text while the id is numeric.
     */
    public String getLeaseContractCode() {
        return leaseContractCode;
    }

    public void setLeaseContractCode(String leaseContractCode) {
        this.leaseContractCode = leaseContractCode;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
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
     * startDate has no matching end field in this class.
     */
    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }
}
