package com.evlenor.bigplus.entity.house;

import java.io.Serializable;

public class HouseTypeEntity implements Serializable {
    public String id;
    public String name;
    public String imagePath;//房型图

    public String houseId;
    public String area; //面积 房源面积
    public String houseName;
    public String houseType; //房型说明

    public String rentAmountDemand; //维护 房间金额
    public String vrUrl; //维护 VR房源链接
    public String vrPictureUrl; //维护 VR房源图片
    public String houseEntrustId; //维护 本房源编号 信息房源编号
    public String roomId; //维护 房间id
    /**
     * priceRange holds both bounds in one string, unlike the separate minPrice and maxPrice
     * doubles in HouseEntity.
     */
    public String priceRange; //维护 楼栋最小租金-楼栋最大租金
    public String buildName; //维护 楼栋名称
    public String blockName; //维护 楼栋单元号X单元
    public int houseNum; //维护 房间数
    public int hallNum; //维护 厅数
    public int toiletNum; //维护 卫生间数量
    public int floorNum; //维护 楼层
    public int maxFloor; //维护 最大楼层
    public String decorateType; //维护 装修程度 代码描述
    /**
     * select defaults to false for each new instance and is the only flag in this class.
     */
    public boolean select;
}
