/*
 * Describes one picture upload as five private string fields, each with a plain getter and setter,
 * and is Serializable so it can be passed whole.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;

public class UpdatePictureEntity implements Serializable {

    /**
     * None of the five fields is derived from another; setting path leaves picturePath and
     * aliyunAddress untouched, and each field stays null until set.
     */
    private String path;
    private String picturePath;
    private String subclass;
    private String attachment;
    private String aliyunAddress;

    public String getAliyunAddress() {
        return aliyunAddress;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getPath() {
        return path;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public String getSubclass() {
        return subclass;
    }

    public void setAliyunAddress(String aliyunAddress) {
        this.aliyunAddress = aliyunAddress;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public void setSubclass(String subclass) {
        this.subclass = subclass;
    }
}
