/*
 * Describes one viewing appointment in a user's list: project, house and room ids, dates as long
 * values, status, receipt and bill, review result and step, share flag, amount, expected signing
 * date and the listing's details.
 */
package com.evlenor.bigplus.entity.house;

import java.io.Serializable;

public class MyReserveEntity implements Serializable {

    public String projectName; //     项目名称
    public String houseFullName; //房源全称
    public int roomId; //    房间id
    public int houseEntrustId; //    房源id
    public int id; //    主键
    public String projectType; //    项目类型
    public long creationDate; //    创建日期
    public long reservationDate; //    约看日期
    public String status; //    约看状态
    public String isReceipt;

    public String billId;

    /**
     * 约看审核未通过原因
     */
    public String failReason;
    /**
     * 审核状态节点
     */
    public String approveStep;
    /**
     * 是否合租
     */
    public String isFlatShare;

    /**
     * 收集价格/约看价格
     */
    public double reservationAmount;
    /**
     * 预计签约时间
     */
    public long expectSignDate;

    /**
     * 距离
     */
    public String distance;
    /**
     * area and the room counts are kept as strings, not numbers.
     */
    public String area;
    public String hallNum;
    public String toiletNum;
    public String houseNum;
    public String tagNames;
    public String imagePath;
    /**
     * rentAmountDemand is an int here, while reservationAmount is a double.
     */
    public int rentAmountDemand;
}
