/*
 * Models a door lock response whose top level repeats the single-lock fields and adds a refresh
 * timestamp and three lists: houseList, lockList and roomList. All three lists use the nested
 * LockBean type, so one element shape serves houses, locks and rooms, and which fields are filled
 * in each depends on the data supplied. Both classes are plain field holders with getters and
 * setters and no logic, and lists and arrays are stored and handed out by reference.
 */
package com.evlenor.bigplus.entity.service;

import java.util.List;

public class NewMyDoorLockEntity {
    /**
     * "gatewayStatus": "在线",
     * "houseAddress": "位于电梯右侧",
     * "houseId": 101,
     * "houseList": [],
     * "isBind": "1",
     * "lockList": [],
     * "lockName": "门锁",
     * "lockType": "通用类型",
     * "lockUuid": "CC23AE3350D19DCC",
     * "power": 95,
     * "refreshTime": 1534891409287,
     * "roomList": [],
     * "tenantId": 1013
     */

    private String gatewayStatus;
    private String houseAddress;
    private long houseId;
    private List<LockBean> houseList;
    private String isBind;
    private List<LockBean> lockList;
    private String lockName;
    private String lockType;
    private String lockUuid;
    private int power;
    /**
     * Stays 0 until set; it must be a long, since a 13-digit value like the sample's exceeds int
     * range.
     */
    private long refreshTime;
    /**
     * Typed as LockBean rather than a room type, unlike roomList in MyDoorLockEntity, so room
     * entries are read through LockBean's roomId and roomName.
     */
    private List<LockBean> roomList;
    private long tenantId;

    /**
     * Static, so instances can be created without an outer NewMyDoorLockEntity, which a
     * reflection-based mapper needs when it builds list elements.
     */
    public static class LockBean {

        /**
         * gatewayStatus : 在线
         * houseAddress : 位于电梯右侧
         * houseId : 101
         * id : null
         * isBind : 1
         * isLast : false
         * lockName : 室内密码
         * lockType :
         * lockUuid : 86494640
         * lockUuidArray : ["86494640","87574780"]
         * power : 0
         * roomId : 0
         * roomName :
         * tenantId : 1013
         */

        private String gatewayStatus;
        private String houseAddress;
        private long houseId;
        /**
         * Boxed and null by default, so a missing id stays distinguishable from 0.
         */
        private Long id = null;
        private String isBind;
        /**
         * Default false; the accessors isLast and setLast expose it under the bean property name
         * last, not isLast.
         */
        private boolean isLast;
        private String lockName;
        private String lockType;
        private String lockUuid;
        private int power;
        /**
         * An int here, while houseId and tenantId are long; the sample shows 0 alongside an empty
         * roomName.
         */
        private int roomId;
        private String roomName;
        private long tenantId;
        /**
         * Holds several lock uuids for one entry, next to the single lockUuid; null until set.
         */
        private String[] lockUuidArray;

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

        public boolean isLast() {
            return isLast;
        }

        public void setLast(boolean last) {
            isLast = last;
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

        public int getPower() {
            return power;
        }

        public void setPower(int power) {
            this.power = power;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public long getTenantId() {
            return tenantId;
        }

        public void setTenantId(long tenantId) {
            this.tenantId = tenantId;
        }

        /**
         * Returns the array itself, so writing into it alters this bean; a caller needing a
         * snapshot must clone it.
         */
        public String[] getLockUuidArray() {
            return lockUuidArray;
        }

        /**
         * Stores the caller's array without copying, so later changes to that array show through
         * here.
         */
        public void setLockUuidArray(String[] lockUuidArray) {
            this.lockUuidArray = lockUuidArray;
        }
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

    /**
     * Like lockList and roomList, null when never set and not copied on get or set.
     */
    public List<LockBean> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<LockBean> houseList) {
        this.houseList = houseList;
    }

    public String getIsBind() {
        return isBind;
    }

    public void setIsBind(String isBind) {
        this.isBind = isBind;
    }

    public List<LockBean> getLockList() {
        return lockList;
    }

    public void setLockList(List<LockBean> lockList) {
        this.lockList = lockList;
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

    /**
     * Defaults to 0 when never set, the same value the LockBean sample shows, so 0 alone does not
     * tell an absent reading from a reported one.
     */
    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public List<LockBean> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<LockBean> roomList) {
        this.roomList = roomList;
    }

    public long getTenantId() {
        return tenantId;
    }

    public void setTenantId(long tenantId) {
        this.tenantId = tenantId;
    }
}
