/*
 * Summarises one district for a map: its name, code, count of listed houses and coordinates.
 */
package com.evlenor.bigplus.entity.house;

import java.io.Serializable;

public class CountyHouseNumEntity implements Serializable {

    public String countyName; //市区名
    public String countyCode; //市区编号
    public int houseNum; //市区内的房源数量
    public double latitude; //市区纬度
    public double longitude; //市区经度

}
