/*
 * Holds one picture URL string; the field is public, so the getter and setter are only one of two
 * ways to reach it.
 */
package com.evlenor.bigplus.entity.gift;

import java.io.Serializable;

public class GiftDetailPicturesEntity implements Serializable {
    public String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
