/*
 * Holds one meter recharge record: operator, source, charge before and after, power figures and
 * audit data. The types are mixed: consumed and rechargePower are doubles, and creationDate is a
 * long while lastUpdateDate is a Date.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;
import java.util.Date;

public class AmmeterDetailEntity implements Serializable{
    public String owCity;
    public String operaterId;
    public String operaterName;
    public String shared;
    public String source;
    public String afterRecharge;
    public String beforRecharge;
    public String rechargeRemark;
    public String recharge;
    public String rechargeId;
    public double consumed;
    public double rechargePower;
    public String id;
    public String time;
    public String uuid;
    public String createdBy;
    public long creationDate;
    public int lastUpdatedBy;
    public Date lastUpdateDate;

}
