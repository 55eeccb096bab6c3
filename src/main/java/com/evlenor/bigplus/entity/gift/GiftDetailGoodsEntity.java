/*
 * Serializable goods record whose private fields are read through getters. Its flags and three
 * category names are public fields.
 */
package com.evlenor.bigplus.entity.gift;

import java.io.Serializable;

public class GiftDetailGoodsEntity implements Serializable {
    private String id;
    private String type;
    private String brandName;
    private String attrNames;
    private String details;
    public String multiDelivery;
    /**
     * minOrderQuantity is a String, so callers must parse it before using it as a number.
     */
    private String minOrderQuantity;
    /**
     * sellChannel and canRefund are ints that default to 0 when never assigned.
     */
    public int sellChannel;
    public int canRefund;
    public String firstCategoryName;
    public String secondCategoryName;
    public String thirdCategoryName;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getAttrNames() {
        return attrNames;
    }

    public String getDetails() {
        return details;
    }

    public String getMultiDelivery() {
        return multiDelivery;
    }

    public String getMinOrderQuantity() {
        return minOrderQuantity;
    }
}
