package com.evlenor.bigplus.weiget.room.entity;

import com.evlenor.bigplus.entity.gift.HotelStockEntity;

import java.util.Calendar;

/**
 * One day cell: day of month (0 for a blank cell), its status and the day's stock, if any.
 * Status: 0 selectable, 1 check-in, 2 check-out, 3 inside the stay, 4 unavailable, 5 blank.
 */
public class HouseUnitItem implements HouseItem {
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_START = 1;
    public static final int STATUS_END = 2;
    public static final int STATUS_RANGE = 3;
    public static final int STATUS_DISABLED = 4;
    public static final int STATUS_BLANK = 5;

    private final Calendar date;
    private final int day;
    private int status;
    private HotelStockEntity priceInfo;

    public HouseUnitItem(Calendar date, int status, HotelStockEntity priceInfo) {
        this.date = date;
        this.day = date == null ? 0 : date.get(Calendar.DAY_OF_MONTH);
        this.status = status;
        this.priceInfo = priceInfo;
    }

    public Calendar getDate() {
        return date;
    }

    public int getDay() {
        return day;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public HotelStockEntity getPriceInfo() {
        return priceInfo;
    }
}
