/*
 * Links a collected record id to a house entrust id and a room id, all kept as strings.
 */
package com.evlenor.bigplus.entity.house;

public class HouseCollectedEntity {

    /**
     * 编号
     */
    public String id;

    /**
     * 房源ID
     */
    public String houseEntrustId;

    /**
     * 房间ID
     */
    public String roomId;
}
