/*
 * Carries a viewing request: the house id, share and collected-house flags as text, and an amount
 * and unit price as doubles.
 */
package com.evlenor.bigplus.entity.house;

import java.io.Serializable;

/**
 * 约看
 */

public class ReserveEntity implements Serializable{

    public int houseEntrustId; //房源Id
    public String isFlatShare; //是否合租
    public String isHouseEntrust; //是否收集房源
    public double reservationAmount; //约看金额
    public double unitPrice; //单价

}
