/*
 * Lists one meter's billing entry with its house, room, project and location ids. Every field is a
 * string except remainElectricity.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Description:账单列表的实体
 */
public class AmmeterRechargeEntity implements Serializable {
    public String owCity;
    public String id;
    public String meterId;
    public String contractId;
    public String houseFullName;
    public String areaType;
    public String createdBy;
    public String lastUpdateDate;
    public String lastUpdatedBy;
    public String uuid;

    /**
     * Because this is a BigDecimal, compare it with compareTo rather than equals, since equals
     * also checks scale: 2.0 and 2.00 are unequal by equals.
     */
    public BigDecimal remainElectricity;
    public String monthElectricity;
    public String creationDate;
    public String houseId;
    public String roomName;
    public String projectId;
    // 电费分摊
    public String shareElectricity;
    public String projectName;
    public String contractCode;
    // 区分物业服务中心
    public String deptId;
    public String blockId;
    public String buildId;
    public String floorId;
}
