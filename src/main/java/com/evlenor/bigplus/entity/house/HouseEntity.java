package com.evlenor.bigplus.entity.house;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class HouseEntity implements Serializable {

    public String showName; //房间名
    public String houseTypeName; //房屋类型名称
    /**
     * houseId and buildId carry the same building-id note but are independent fields, and nothing
     * here keeps them equal.
     */
    public String houseId; //houseId 楼栋id
    public String houseEntrustId; //房源id
    public String roomId;
    public String roomName;
    public String buildName; //楼盘
    public String area;//面积  房源面积
    public String houseName; //户型名
    public String houseTypeId;
    public String buildAddr; //楼盘地址
    /**
     * houseRentAmount and rentAmountDemand are text, so they must be parsed before any arithmetic,
     * and an empty or non-numeric value fails to parse.
     */
    public String houseRentAmount;  //房间租金
    public String rentAmountDemand;  //房源租金
    public String distance;
    public String cTag;
    public String feature; //房源概述
    public String mainHeading; //房源名称
    public String discount; //减免的金额数或折扣百分比

    public String contactName; //置业顾问
    public String contactMobile; //联系方式
    public String contactImage;  //置业顾问头像
    public String contactNo; //置业顾问工号

    public double maxPrice;
    public double minPrice;

    //房源列表内容
    public String traffic;
    public String videoUrl;
    public String videoImageUrl;
    /**
     * bargainPrice is a boxed Double, so it is null when unset. The primitive price fields default
     * to 0 instead.
     */
    public Double bargainPrice;
    public String vrUrl;
    public String vrPictureUrl;
    public int houseNum; //房间数
    public int floorNum; //楼层数
    public int maxFloor; //楼栋规划层数
    public int hallNum; //大厅数
    public int toiletNum; //厕所数

    /**
     * 带看次数
     */
    public String looking;

    /**
     * 约看次数
     */
    public String looked;

    public String facilityCodes;//房屋设施 String
    public String buildCode; //楼栋code
    public String buildId;  //楼栋id
    public String leaseType;//合租/整租 String
    public double longitude; //经度
    public double latitude; //纬度
    public String cityCode; //城市code String
    public String ruleDescription;//入住规则String
    public String houseAddress; //房源详细地址 String
    public Date leaseEndDate; //出租截止日期 Date
    //房间信息
    public String status;//房间状态

    public String isShelf;//是否上下架String
    public String buildShelfStatus;
    public String projectType; //物业类型 String
    public String projectName; //项目名称String
    public String contactId; //收集房源人id String
    public String decorateType; //装修程度 String
    public String tagNames; //房源标签String
    public String buildAlias;//楼盘简称
    public String projectId;//楼盘id
    public String subHeading;

    /**
     * startingTime and endTime are long values, while leaseEndDate is a Date, so they need
     * converting before they are compared.
     */
    public long startingTime; //开始时间
    public long endTime; //结束时间

    public long id;

    /**
     * 房源特色
     */
    public List<HouseServeEntity> serveVoList;






}
