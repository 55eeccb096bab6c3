/*
 * Describes one payment-method option by code, display name and a supportWay string. All three are
 * plain Strings with no checks and are null until set, and the class is Serializable so it can
 * travel inside ConfirmCollectionEntity's payMethodItemList.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;

public class ConfirmPayItemEntity implements Serializable {

    private String payMethodCode;
    private String payMethodName;
    private String supportWay;

    public String getPayMethodCode() {
        return payMethodCode;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public String getSupportWay() {
        return supportWay;
    }

    public void setPayMethodCode(String payMethodCode) {
        this.payMethodCode = payMethodCode;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    public void setSupportWay(String supportWay) {
        this.supportWay = supportWay;
    }
}
