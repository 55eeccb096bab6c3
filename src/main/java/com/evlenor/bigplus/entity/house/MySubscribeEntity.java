/*
 * Describes one subscribed house in a user's list: names, room, building and house ids, lease
 * type, cover image, price, distance, discount and bargain price, room counts, tags, promotion
 * window with a current time, VR links, area, reservation date, remark, phone and gender.
 */
package com.evlenor.bigplus.entity.house;

import java.io.Serializable;

public class MySubscribeEntity implements Serializable {
    public String name; //房源全称
    public String roomName; //房间名称
    public long roomId; //  房间id
    public long buildId; //  楼栋id
    public String buildName; //  楼栋名称
    public long houseEntrustId; //房源id
    public String leaseType; //    房源类型
    public String imagePath; //    封面图
    /**
     * rentAmountDemand is a double, while discount and bargainPrice are kept as text.
     */
    public double rentAmountDemand; //    发押金价/约看价
    public String distance; //    距离
    public String discount; //    折扣
    public String bargainPrice; //    活动金额
    public String houseNum; //    室
    public String hallNum; //    厅
    public String toiletNum; //    卫
    public String tagNames; //    标签累加

    public long startingTime; //开始时间
    public long endTime; //结束时间
    public long currentDate; //当前时间
    public String cTag;
    public String vrUrl;
    public String vrPictureUrl;
    public String area;
    public long reservationDate;
    public String houseFullName;
    public String remark;
    public String tel;
    public String gender;
    public String id;
}
