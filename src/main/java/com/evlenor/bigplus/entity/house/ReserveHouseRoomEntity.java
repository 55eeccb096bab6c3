/*
 * Holds a single viewing amount as a double.
 */
package com.evlenor.bigplus.entity.house;

import java.io.Serializable;

//获取约看的金额
public class ReserveHouseRoomEntity implements Serializable {

    public double houseRentAmount; //约看的金额价格

}
