/*
 * One repair log entry: a long operation date, text content and a list of picture entries. All
 * three are read-only, and the list is null if never filled.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;
import java.util.List;

public class RepairOrderDetailsItemEntity implements Serializable {
    private long optDate;
    private String content;
    private List<RepairOrderDetailsPictureEntity> imageUrlVos;

    public long getOptDate() {
        return optDate;
    }

    public String getContent() {
        return content;
    }

    public List<RepairOrderDetailsPictureEntity> getImageUrlVos() {
        return imageUrlVos;
    }
}
