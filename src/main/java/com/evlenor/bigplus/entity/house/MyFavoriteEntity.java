package com.evlenor.bigplus.entity.house;

import java.io.Serializable;

public class MyFavoriteEntity implements Serializable {

    public long id;
    public String showName; //	房间全称
    public long roomId; //	房间id
    public long buildId; //	楼栋id
    public long houseEntrustId; //	房源编号id
    public String leaseType; //	房源类型
    public String distance; //	距离
    public long sourceId; //	来源id
    public String discount; //	折扣
    public String bargainPrice; //	活动价
    /**
     * houseNum, hallNum and toiletNum are text here but int in HouseEntity and RentListData, so
     * converting between them needs parsing.
     */
    public String houseNum; //	室
    public String hallNum; //	厅
    public String toiletNum; //	卫
    public String tagNames; //	标签累加
    /**
     * startingTime, endTime and currentDate are all long values, unlike the Date fields of
     * HouseActInfoEntity.
     */
    public long startingTime; //开始时间
    public long endTime; //结束时间
    public long currentDate; //当前时间
    public String imagePath;
    public String cTag;
    public String houseAddress;
    public double rentAmountDemand; //租金
    public String vrUrl;
    public String vrPictureUrl;
    public String buildName;
    public String area; //面积
    public String roomName; //房间名称
}
