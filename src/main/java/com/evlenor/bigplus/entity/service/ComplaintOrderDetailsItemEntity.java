/*
 * One follow-up entry: a long time value, text content and a list of pictures. The getter hands
 * back the stored list reference itself.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;
import java.util.List;

public class ComplaintOrderDetailsItemEntity implements Serializable {
    private long followupTime;
    private String content;
    private List<ComplaintOrderDetailsPictureEntity> pictures;

    public long getFollowupTime() {
        return followupTime;
    }

    public String getContent() {
        return content;
    }

    public List<ComplaintOrderDetailsPictureEntity> getPictures() {
        return pictures;
    }
}
