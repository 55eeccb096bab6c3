/*
 * A serializable row describing one listed evaluation: who wrote it, which contract, project,
 * department and house it concerns, its score, flags and timestamps. All fields are private, with
 * plain accessors that store values unchecked. owCity and wuOuId are long, but each also has an
 * int setter overload that widens the argument and writes the same field, so either call stores
 * the same value.
 */
package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;

public class EvaluationListEntity implements Serializable {
    private String content;
    /**
     * contractId (text) and objectId (int) have the opposite types from those fields in
     * EvaluationIdEntity, so copying between the two classes needs conversion.
     */
    private String contractId;
    private int objectId;
    /**
     * Stored as a long. Calling setOwCity(5) with an int literal binds to the int overload, which
     * widens 5 to 5L before storing it.
     */
    private long owCity;
    /**
     * The numeric id of this row, separate from objectId and memberId; it reads 0 when unset.
     */
    private int id;
    private int projectId;
    private int deptId;
    private String deptName;
    private String contractCode;
    /**
     * canReview, voidFlag and type are int codes with no range check, and a fresh object reports 0
     * for each.
     */
    private int canReview;
    private String memberName;
    private int voidFlag;
    private int type;
    private long wuOuId;
    private String wuOuName;
    private String houseAddress;
    private int memberId;
    /**
     * Both dates are long values with no unit fixed here, and the getters return them unchanged.
     */
    private long evaluateDate;
    private String projectName;
    private int customerId;
    private String memberMobile;
    /**
     * pintRatio is an int, so any fractional ratio must be scaled or rounded before it is set.
     */
    private int pintRatio;
    /**
     * attitudeScore is an int, so a score of 4.5 cannot be held here without losing the half.
     */
    private int attitudeScore;
    private String fromPage;
    private long creationDate;

    public int getAttitudeScore() {
        return attitudeScore;
    }

    public int getCanReview() {
        return canReview;
    }

    public String getContent() {
        return content;
    }

    public String getContractCode() {
        return contractCode;
    }

    public String getContractId() {
        return contractId;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public long getEvaluateDate() {
        return evaluateDate;
    }

    public String getFromPage() {
        return fromPage;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public int getId() {
        return id;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getObjectId() {
        return objectId;
    }

    public long getOwCity() {
        return owCity;
    }

    public int getPintRatio() {
        return pintRatio;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getType() {
        return type;
    }

    public int getVoidFlag() {
        return voidFlag;
    }

    public long getWuOuId() {
        return wuOuId;
    }

    public String getWuOuName() {
        return wuOuName;
    }

    public void setAttitudeScore(int attitudeScore) {
        this.attitudeScore = attitudeScore;
    }

    public void setCanReview(int canReview) {
        this.canReview = canReview;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setEvaluateDate(long evaluateDate) {
        this.evaluateDate = evaluateDate;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setOwCity(long owCity) {
        this.owCity = owCity;
    }

    public void setPintRatio(int pintRatio) {
        this.pintRatio = pintRatio;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVoidFlag(int voidFlag) {
        this.voidFlag = voidFlag;
    }

    public void setWuOuId(long wuOuId) {
        this.wuOuId = wuOuId;
    }

    public void setWuOuName(String wuOuName) {
        this.wuOuName = wuOuName;
    }

    /**
     * This overload takes an int: passing 7 stores 7L, the same as setOwCity(7L), so both paths
     * leave one field value.
     */
    public void setOwCity(int owCity) {
        this.owCity =owCity;
    }

    /**
     * The same widening as setOwCity(int): an int id such as 42 becomes 42L in the long field.
     */
    public void setWuOuId(int wuOuId) {
        this.wuOuId = wuOuId;
    }
}
