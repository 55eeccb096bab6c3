package com.evlenor.bigplus.ui.order;

import java.io.Serializable;

public class CompleteBean implements Serializable {
    public String id;
    public String orderId;
    public String orderDetailId;
    public String giftOrderId;
    public String payId;
    public String order_no;
    public String orderType;
    public String payAmount;
    public String amount;
    public String store_name;
    public String product_name;
    public String spec;
    public String contactInfo;
    public String projectAlias;
    public String address;
    public String name;
    public String build;
    public String distributionNo;
    public String deliveryTime;
    public String distributionAmount;
    public String remainAmount;
    public String sendNo;
    public String sendTime;
    public String sendCount;
    public String sendPend;
}
