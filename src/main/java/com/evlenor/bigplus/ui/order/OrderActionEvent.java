/*
 * Plain holder of an order action code, a list position and the order's details, with no behaviour
 * of its own. Every field is public and mutable, and any field left unset stays null, or 0 for the
 * two ints.
 */
package com.evlenor.bigplus.ui.order;

import java.util.Date;

public class OrderActionEvent {
    public int action;
    public int position;
    public String orderId;
    public String orderStatus;
    public String orderType;
    public String orderName;
    public String orderCategory;
    public String orderRemark;
    public String totalAmount;
    public String saleAmount;
    public String payAmount;
    public String startDate;
    public String endDate;
    public String serviceInfo;
    public String giftCode;
    public String giftRecord;
    public String giftCompany;
    public String projectId;
    public String projectName;
    public String goodsName;
    public Date checkInDate;
    public Date checkOutDate;
    public String nights;
    public String cityCompany;
}
