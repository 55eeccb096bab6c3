/*
 * Carries one electricity payment: operator, tenant, power, unit price, fee, and the linked
 * contract, customer, bill and user ids, all as strings. It is not Serializable.
 */
package com.evlenor.bigplus.entity.service;

/**
 * Description:电费缴纳实体
 */
public class AmmeterPaymentEntity {
    public String operaterId;
    public String operaterName;

    public String tenantMobile;
    public String rechargePower;
    public String uuid;

    public String id;
    public String unitPrice;


    public String status;

    public String feeAmount;

    public String detailId;
    public String contractId;
    public String customerId;

    public String billId;
    public String userId;

}
