/*
 * Describes one room of a house: id, type, name, rent and area as text, status, a tenant's
 * birthday and sex, the list of tenants and the lease start as a long.
 */
package com.evlenor.bigplus.entity.house;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class HouseRoomEntity implements Serializable {

    /**
     * 房间id
     */
    public String id;

    /**
     * 房间类型
     */
    public String roomType;

    /**
     * 房间名字
     */
    public String roomName;

    /**
     * 实际租金
     */
    public String standardRentAmount;

    /**
     * 房间面积
     */
    public String roomArea;

    /**
     * 状态
     */
    public String status;

    /**
     * 租户生日
     */
    public Date tenantBirthday;

    /**
     * 租户性别
     */
    public String tenantSex;

    /**
     * 租客集合
     */
    public List<TenantInfoShowVoListBean> tenantInfoShowVoList;

    /**
     * 起始租期
     */
    public long leaseStartDate;

    /**
     * Declared static, so it can be created without an outer room; it must stay Serializable
     * because serializing a room also serializes this list, and a non-empty list of
     * non-serializable items would throw.
     */
    public static class TenantInfoShowVoListBean implements Serializable {
        /**
         * 合同编号
         */
        public int contractId;

        /**
         * 性别
         */
        public String gender;
    }


}
