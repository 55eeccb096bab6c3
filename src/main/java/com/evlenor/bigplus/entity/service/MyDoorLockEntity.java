/*
 * Holds one door lock record: gateway and house details, the lock's identity, type and power
 * reading, the rooms attached to it and a tenant id, plus an expand flag that the payload sample
 * above does not carry under that field name. Every member is a plain field with a getter and
 * setter, and no method computes or validates anything, so values stay exactly as a mapper or
 * caller set them.
 */
package com.evlenor.bigplus.entity.service;

import java.util.List;

public class MyDoorLockEntity {

    /**
     * gatewayStatus : 在线
     * houseAddress : 位于电梯右侧
     * houseId : 101
     * id : null
     * isBind : 1
     * isExpanded : false
     * lockName : 门锁
     * lockType : 通用类型
     * lockUuid : CC23AE3350D19DCC
     * name : 10#1005
     * power : 95
     * roomList : []
     * tenantId : 1013
     */

    private String gatewayStatus;
    private String houseAddress;
    private long houseId;
    /**
     * Boxed so it can hold null, as in the sample, while houseId and tenantId are primitive longs
     * that read 0 when unset.
     */
    private Long id = null;
    /**
     * Kept as text rather than a boolean; the sample carries "1", so checks must compare strings.
     */
    private String isBind;
    private String lockName;
    private String lockType;
    private String lockUuid;
    private String name;
    private int power;
    private List<MyRoomLockEntity> roomList;
    private long tenantId;
    private boolean isExpand;   //自定义是否展开标志
    /**
     * Reads isExpand, which starts false; setIsExpanded is its only writer in this class.
     */
    public boolean isExpanded() {
        return isExpand;
    }

    public void setIsExpanded(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public String getGatewayStatus() {
        return gatewayStatus;
    }

    public void setGatewayStatus(String gatewayStatus) {
        this.gatewayStatus = gatewayStatus;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIsBind() {
        return isBind;
    }

    public void setIsBind(String isBind) {
        this.isBind = isBind;
    }

    public String getLockName() {
        return lockName;
    }

    public void setLockName(String lockName) {
        this.lockName = lockName;
    }

    public String getLockType() {
        return lockType;
    }

    public void setLockType(String lockType) {
        this.lockType = lockType;
    }

    public String getLockUuid() {
        return lockUuid;
    }

    public void setLockUuid(String lockUuid) {
        this.lockUuid = lockUuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this entity; null
     * until setRoomList runs.
     */
    public List<MyRoomLockEntity> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<MyRoomLockEntity> roomList) {
        this.roomList = roomList;
    }

    public long getTenantId() {
        return tenantId;
    }

    public void setTenantId(long tenantId) {
        this.tenantId = tenantId;
    }

}
