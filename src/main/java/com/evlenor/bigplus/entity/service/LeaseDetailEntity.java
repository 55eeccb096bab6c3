/*
 * Holds one lease's details in public fields without accessors: the current startDate and endDate
 * beside newStartDate and newEndDate, plus apply and cancel dates, names, codes, status and
 * reason. Unset Dates and Strings are null, and id is 0.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;
import java.util.Date;

/**
 * 详情
 */
public class LeaseDetailEntity implements Serializable {
    public long id;
    public Date cancelDate;
    public Date applyDate;
    public String fdescribe;
    public String houseFullName;
    public Date endDate;
    public Date newStartDate;
    public Date newEndDate;
    public Date startDate;
    public String tenantName;
    public String contractCode;
    public String dealPerson;
    public String dealDeptName;
    public String remark;
    public String status;
    public String reason;

}
