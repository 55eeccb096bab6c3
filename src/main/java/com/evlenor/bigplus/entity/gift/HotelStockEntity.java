/*
 * Holds stock for one check-in date: the remaining count and a BigDecimal price. All three are set
 * through the only constructor but stay public and mutable afterward.
 */
package com.evlenor.bigplus.entity.gift;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class HotelStockEntity implements Serializable {

    public Date checkInDate;//入住日期
    public int count;//剩余数量
    public BigDecimal price;//价格

    public HotelStockEntity(Date checkInDate, int count, BigDecimal price) {
        this.checkInDate = checkInDate;
        this.count = count;
        this.price = price;
    }
}
