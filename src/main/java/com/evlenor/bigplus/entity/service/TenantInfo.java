/*
 * Holds one tenant choice as four public fields set together by the only constructor, so every
 * instance is built with all four values; customerId is a boxed Long and may be passed as null.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;

public class TenantInfo implements Serializable{
    public Long customerId;//房客Id
    public String signRelationship;//与签约人关系
    public String chooseReason;//选择该房客的原因
    public String chooseReasonDetail;//具体原因

    public TenantInfo(Long customerId, String signRelationship, String chooseReason, String chooseReasonDetail) {
        this.customerId = customerId;
        this.signRelationship = signRelationship;
        this.chooseReason = chooseReason;
        this.chooseReasonDetail = chooseReasonDetail;
    }
}
