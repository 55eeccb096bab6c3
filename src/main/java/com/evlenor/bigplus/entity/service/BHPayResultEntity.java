/*
 * Holds payment data: app and applet ids, a pre-order number, a result URL and a receipt name. All
 * six fields are private strings reached only through getters and setters that copy references
 * with no checks. A field stays null until its setter runs.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;

public class BHPayResultEntity implements Serializable {

    public String getPreOrderNo() {
        return preOrderNo;
    }

    public String getReceiptName() {
        return receiptName;
    }

    public String getResultUrl() {
        return resultUrl;
    }

    public String getWxappid() {
        return wxappid;
    }

    public String getWxappletId() {
        return wxappletId;
    }

    public String getZfbappletId() {
        return zfbappletId;
    }

    public void setPreOrderNo(String preOrderNo) {
        this.preOrderNo = preOrderNo;
    }

    public void setReceiptName(String receiptName) {
        this.receiptName = receiptName;
    }

    public void setResultUrl(String resultUrl) {
        this.resultUrl = resultUrl;
    }

    public void setWxappid(String wxappid) {
        this.wxappid = wxappid;
    }

    public void setWxappletId(String wxappletId) {
        this.wxappletId = wxappletId;
    }

    public void setZfbappletId(String zfbappletId) {
        this.zfbappletId = zfbappletId;
    }

    /**
     * These fields are declared after the accessors, but Java resolves fields by name, so their
     * position has no effect on behaviour.
     */
    private String wxappid;
    private String zfbappletId;
    private String wxappletId;
    private String preOrderNo;

    private String resultUrl;

    private String receiptName;
}
