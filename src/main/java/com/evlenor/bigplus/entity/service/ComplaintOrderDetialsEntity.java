/*
 * Holds a complaint's code, type, creation time, content, elaborate text, result, pictures and
 * follow-up entries. Only the follow-up list has a setter, so it is the one part callers can
 * replace after the object is filled.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;
import java.util.List;

public class ComplaintOrderDetialsEntity implements Serializable {
    private String code;
    private String type;
    private long creationDate;
    private String content;
    private String elaborate;
    private String result;
    private List<ComplaintOrderDetailsPictureEntity> pictures;
    private List<ComplaintOrderDetailsItemEntity> followups;

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public String getContent() {
        return content;
    }

    public String getElaborate() {
        return elaborate;
    }

    public String getResult() {
        return result;
    }

    public List<ComplaintOrderDetailsPictureEntity> getPictures() {
        return pictures;
    }

    public List<ComplaintOrderDetailsItemEntity> getFollowups() {
        return followups;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getFollowups.
     */
    public void setFollowups(List<ComplaintOrderDetailsItemEntity> followups) {
        this.followups = followups;
    }
}
