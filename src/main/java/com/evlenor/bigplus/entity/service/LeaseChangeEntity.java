/*
 * Holds one lease change record in public fields without accessors; the Date fields are mutable
 * and shared by reference, and any use of applyCode draws a deprecation warning.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;
import java.util.Date;

/**
 * 变更
 */
public class LeaseChangeEntity implements Serializable {

    public long id;
    public Date applyDate;
    @Deprecated
    public String applyCode;
    public String houseFullName;
    public String changeType;
    public String changeCode;
    public String status;
    public Date cancelDate;
    public long inspectId;
    public String dealPerson;
    public String dealDeptName;
    public String tenantName;
}
