/*
 * Groups the text values of one payment order into a mutable bean with a getter and setter per
 * field. The values cover merchant, order number, amount, currency, order and expiry times, pay
 * type, charset, signing type and signed message. Every field, including the amount and the
 * datetimes, is a String, so nothing here parses, formats or checks them. Each reads as null until
 * set.
 */
package com.evlenor.bigplus.entity.service;

public class ConfirmPaymentDataEntity {
    private String cardNo;
    /**
     * ext1, ext2 and extTL are free-form strings; this class imposes no structure on them.
     */
    private String ext1;
    private String ext2;
    private String extTL;
    private String inputCharset;
    private String issuerId;
    private String language;
    private String merchantId;
    /**
     * orderAmount is held as text, and the setter keeps the string unchanged. Any conversion to a
     * number, and its scale, happens outside this class.
     */
    private String orderAmount;

    /**
     * These accessors appear before their field. Java scopes fields to the whole class, so moving
     * the declaration would not change behaviour.
     */
    public String getSignMsg() {
        return signMsg;
    }

    public void setSignMsg(String signMsg) {
        this.signMsg = signMsg;
    }

    /**
     * signMsg is stored next to the other fields, but nothing computes it. Setting any other field
     * after signMsg leaves signMsg as it was, so keeping it consistent with them is up to the
     * caller.
     */
    private String signMsg;

    public String getTradeNature() {
        return tradeNature;
    }

    public void setTradeNature(String tradeNature) {
        this.tradeNature = tradeNature;
    }

    private String tradeNature;

    private String orderCurrency;
    /**
     * orderDatetime and orderExpireDatetime are plain strings; nothing checks that the expiry
     * comes after the order time.
     */
    private String orderDatetime;
    private String orderExpireDatetime;
    private String orderNo;
    private String payType;
    private String productName;
    /**
     * receiveUrl is stored as given, with no format or scheme check.
     */
    private String receiveUrl;
    private String signType;
    private String version;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExtTL() {
        return extTL;
    }

    public void setExtTL(String extTL) {
        this.extTL = extTL;
    }

    public String getInputCharset() {
        return inputCharset;
    }

    public void setInputCharset(String inputCharset) {
        this.inputCharset = inputCharset;
    }

    public String getIssuerId() {
        return issuerId;
    }

    public void setIssuerId(String issuerId) {
        this.issuerId = issuerId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }

    public void setOrderCurrency(String orderCurrency) {
        this.orderCurrency = orderCurrency;
    }

    public String getOrderDatetime() {
        return orderDatetime;
    }

    public void setOrderDatetime(String orderDatetime) {
        this.orderDatetime = orderDatetime;
    }

    public String getOrderExpireDatetime() {
        return orderExpireDatetime;
    }

    public void setOrderExpireDatetime(String orderExpireDatetime) {
        this.orderExpireDatetime = orderExpireDatetime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getReceiveUrl() {
        return receiveUrl;
    }

    public void setReceiveUrl(String receiveUrl) {
        this.receiveUrl = receiveUrl;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
