/*
 * Serializable topic record made mostly of public String fields, with getters for id, shelvesId,
 * goodsShelvesId and url.
 */
package com.evlenor.bigplus.entity.house;

import java.io.Serializable;

public class SpecialTopicEntity implements Serializable {
    public String id;
    public String activityId;
    /**
     * shelvesId is the only private field and the only one with a setter. goodsShelvesId is a
     * separate public field.
     */
    private String shelvesId;
    public String goodsShelvesId;
    public String goodsShelvesName;
    public String template;
    public String title;
    public String shortTitle;
    public String description;
    public String typeImage;
    public String roomNum;
    public String url;
    /**
     * isLink is a String, not a boolean.
     */
    public String isLink;

    public String getId() {
        return id;
    }

    public String getShelvesId() {
        return shelvesId;
    }

    public void setShelvesId(String shelvesId) {
        this.shelvesId = shelvesId;
    }

    public String getGoodsShelvesId() {
        return goodsShelvesId;
    }

    public String getUrl() {
        return url;
    }
}
