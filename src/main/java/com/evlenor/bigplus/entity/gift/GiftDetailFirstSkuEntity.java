/*
 * Serializable SKU record that mixes public fields with getter-only private fields. No method here
 * changes a private value once it is set.
 */
package com.evlenor.bigplus.entity.gift;

import java.io.Serializable;
import java.util.List;

public class GiftDetailFirstSkuEntity implements Serializable {
    /**
     * storeGoodsId, goodsAttr, imageUrl and attributes are reachable only as public fields. price
     * is both public and returned by getPrice.
     */
    public String storeGoodsId;
    private String storeId;
    private String alias;
    public String price;
    private String marketPrice;
    private String phoneNum;
    /**
     * openingDate is a primitive long and stays 0 when it is never set.
     */
    private long openingDate;
    public String goodsAttr;
    public String imageUrl;
    public List<GiftDetailAttributesEntity> attributes;

    public String getStoreId() {
        return storeId;
    }

    public String getAlias() {
        return alias;
    }

    public String getPrice() {
        return price;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public long getOpeningDate() {
        return openingDate;
    }
}
