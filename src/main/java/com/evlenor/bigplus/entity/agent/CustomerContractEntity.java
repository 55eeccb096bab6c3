/*
 * Plain record for a customer's signed contract, with identifiers, rents and commission figures as
 * public text. rewardMethod starts as an empty string rather than null.
 */
package com.evlenor.bigplus.entity.agent;

import java.io.Serializable;
import java.util.Date;

public class CustomerContractEntity implements Serializable {

    public String contractId;
    public String billId;
    public String contractCode;
    public String projectName;
    public String houseFullName;
    public Date signDate;
    public String commissionStatus;
    /**
     * The lease start and end dates are strings here, while signDate is a Date, so the two kinds
     * cannot be compared without parsing.
     */
    public String startDate;
    public String endDate;
    public String monthRent;
    public String totalRent;
    public String recCommission;
    public String guideCommission;
    public String totalCommission;
    public String projectId;
    // 项目类型
    public String projectType;
    // 发放方式
    public String rewardMethod = "";
}
