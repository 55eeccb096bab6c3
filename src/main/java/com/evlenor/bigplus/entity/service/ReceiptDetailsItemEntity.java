/*
 * Holds an aliyunAddress string and an attachment string. Each has a getter and a setter, so both
 * stay changeable after creation.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;

public class ReceiptDetailsItemEntity implements Serializable {
    private String aliyunAddress;
    private String attachment;

    public String getAliyunAddress() {
        return aliyunAddress;
    }

    public void setAliyunAddress(String aliyunAddress) {
        this.aliyunAddress = aliyunAddress;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }
}
