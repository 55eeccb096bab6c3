/*
 * Describes one community as a map point: its id, name, coordinates, address and a rent amount
 * stored as a double.
 */
package com.evlenor.bigplus.entity.house;

import java.io.Serializable;

public class CountyHouseEntity implements Serializable {
    public int buildId; //小区id
    public String buildName; //小区name
    public double latitude; //小区地址纬度
    public double longitude; //小区地址经度
    public String buildAddr; //地址
    public double rentAmountDemand; //金额

}
