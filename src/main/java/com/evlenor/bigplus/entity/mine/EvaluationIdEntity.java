/*
 * A serializable bean tying an evaluation object id and type to its contract, house address,
 * department, project and wuOu identifiers, each behind a plain getter and setter with no checks.
 */
package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;

public class EvaluationIdEntity implements Serializable {

    /**
     * The contract is identified twice, by a string code here and by the int contractId below, and
     * the two are set independently.
     */
    private String contractCode;
    private String houseAddress;
    private int deptId;
    /**
     * wuOuId is a string while deptId and projectId are ints, unlike EvaluationListEntity, where
     * wuOuId is a long.
     */
    private String wuOuId;
    private String deptName;
    private String wuOuName;
    private int projectId;
    private String projectName;
    private int contractId;

    /**
     * objectId is a string here but an int in EvaluationListEntity, so moving a value between them
     * needs parsing.
     */
    private String objectId;
    /**
     * An int code; it reads 0 when unset, and setType checks no range.
     */
    private int type;

    public String getContractCode() {
        return contractCode;
    }

    public int getContractId() {
        return contractId;
    }

    public int getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public String getObjectId() {
        return objectId;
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

    public String getWuOuId() {
        return wuOuId;
    }

    public String getWuOuName() {
        return wuOuName;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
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

    public void setWuOuId(String wuOuId) {
        this.wuOuId = wuOuId;
    }

    public void setWuOuName(String wuOuName) {
        this.wuOuName = wuOuName;
    }
}
