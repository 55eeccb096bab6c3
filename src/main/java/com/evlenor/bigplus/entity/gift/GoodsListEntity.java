/*
 * Read-only goods list row with ids, type, alias, name, resume, price, discount, picture path and
 * url. All are Strings exposed through getters only.
 */
package com.evlenor.bigplus.entity.gift;

import java.io.Serializable;

public class GoodsListEntity implements Serializable {
    private String id;
    private String goodsId;
    private String type;
    private String alias;
    private String goodsName;
    private String resume;
    /**
     * price and discount stay as text and are never converted here. A caller doing arithmetic must
     * parse them and handle null or malformed values.
     */
    private String price;
    private String discount;
    private String publicityPicPath;
    private String url;

    public String getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getType() {
        return type;
    }

    public String getAlias() {
        return alias;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getResume() {
        return resume;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscount() {
        return discount;
    }

    public String getPublicityPicPath() {
        return publicityPicPath;
    }

    public String getUrl() {
        return url;
    }
}
