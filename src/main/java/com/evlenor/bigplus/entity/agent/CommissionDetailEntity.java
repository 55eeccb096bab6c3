/*
 * Plain record for one commission line: int ids, money amounts kept as text, Date values for
 * timing and the lease period, and a display flag. Nothing here parses or computes the amounts.
 */
package com.evlenor.bigplus.entity.agent;

import java.io.Serializable;
import java.util.Date;

public class CommissionDetailEntity implements Serializable {

    public int id;
    public String memberId;
    public String amount;
    public String taxAmount;
    public String realAmount;
    /**
     * isShow is a primitive boolean, so it reads false until set.
     */
    public boolean isShow;
    public String commissionType;
    public String status;
    public String projectName;
    public String customerName;
    public int contractId;
    public Date time;
    // 推荐人id
    public String recommenderId;

    // 手机号
    public String mobileNum;
    // 租金总额
    public String totalAmount;
    // 月租金
    public String rentAmount;
    // 租赁周期-开始时间
    public Date startDate;
    // 租赁周期-结束时间
    public Date endDate;
    // 发放方式
    public String rewardMethod;
}
