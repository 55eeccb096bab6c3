/*
 * Serializable house listing record made only of public fields, with no methods.
 */
package com.evlenor.bigplus.entity.house;

import java.io.Serializable;

public class ShelfHouseEntity implements Serializable {
    public long id;
    public long houseEntrustId;
    public long roomId;
    public int itemViewType;
    public String showName;
    public String houseAddress;
    public String roomName;
    public String leaseType;
    public String imagePath;
    public String tagNames;
    public String distance;
    /**
     * The numeric fields default to 0 when unset. distance, discount and bargainPrice are Strings
     * and are kept as text.
     */
    public double rentAmountDemand;
    public double area;
    public int houseNum;
    public int hallNum;
    public int toiletNum;
    public String discount;
    public String bargainPrice;
    public String cTag;
    /**
     * startingTime, endTime and currentDate are longs, and no unit is fixed here.
     */
    public long startingTime;
    public long endTime;
    public long currentDate;
    public String vrUrl;
    public String vrPictureUrl;
}
