package com.evlenor.bigplus.entity.house;

import com.evlenor.bigplus.entity.service.ChannelDataEntity;

import java.util.List;

public class RentListEntity {

    /**
     * Item type codes. They must stay distinct from each other, and ITEM_LIST is also the default
     * of itemType.
     */
    public static final int ITEM_AD = 14;
    public static final int ITEM_BOTTOM = 11;
    public static final int ITEM_LIST = 10;
    public static final int ITEM_MID = 13;
    public static final int ITEM_TOP = 12;
    public List<String> bannerList;//bannerImage
    public String discount; //减免的金额数或折扣百分比
    public long id; //关注用的Id (房源id或者房间id)
    public String title; //名称
    public String url;  //跳转路径
    public String activityId; //活动id
    public String vrUrl; //VR链接
    public String vrPictureUrl; //VR 封面图
    public String oldPrice; //原价
    public String bargainPrice; //活动价
    public String price; //现价
    public String location; //位置（距离）
    public long roomId; //房间id
    public long houseEntrustId; //房源id 和 房间id ===> 信息房源编号
    public String cTag; //标签
    public String attr; //面积/楼盘名/房源类型
    public String imagePath;
    public String houseAddress;
    public int actType;
    public boolean isHalf;
    public long startingTime; //开始时间
    public long endTime; //结束时间
    public long currentDate; //当前时间
    public String status;
    public String looking; //带看次数
    public String looked; //约看次数
    public String leaseType; //房源类型
    public List<ChannelDataEntity.ChannelDataBean> houseActivityList; //活动集合
    public int realPosition; //实际位置
    /**
     * tags is null until assigned, not an empty array.
     */
    public String[] tags; //标签集合

    /**
     * 是否提醒
     */
    public int isRemind;

    /**
     * 是否分配
     */
    public int isDistributed;

    /**
     * 10 equals ITEM_LIST, so a new entry is a plain list item until itemType is changed.
     */
    public int itemType = 10;
}
