/*
 * Holds an image URL and an aliyunAddress string for one picture, both read-only.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;

public class RepairOrderDetailsPictureEntity implements Serializable {
    private String imageUrl;
    private String aliyunAddress;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAliyunAddress() {
        return aliyunAddress;
    }
}
