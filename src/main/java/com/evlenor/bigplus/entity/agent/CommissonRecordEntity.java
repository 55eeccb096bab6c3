/*
 * Plain record of one commission payout row: amount, tax rate, tax amount and net amount as text,
 * with the payee's name and mobile and who created and last updated it, and when.
 */
package com.evlenor.bigplus.entity.agent;

import java.io.Serializable;
import java.util.Date;

public class CommissonRecordEntity implements Serializable {

    public String id;
    public String memberId;
    public String amount;
    public String taxRate;
    public String taxAmount;
    public String realAmount;
    public Date time;
    public String name;
    public String mobile;


    /**
     * 创建日期
     */
    public Date creationDate;

    /**
     * 创建人
     */
    public String createdBy;

    /**
     * 最后更新日期
     */
    public Date lastUpdateDate;

    /**
     * 最后更新用户
     */
    public String lastUpdatedBy;
}
