/*
 * Bundles one house's detail view: the HouseEntity itself, its promotion with a current time,
 * pictures, two house-type lists, rooms and a share URL.
 */
package com.evlenor.bigplus.entity.house;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 房源详情
 */

public class HouseDetailEntity implements Serializable {
    public HouseActivityEntity activityInfo;
    public Date currentDate; //当前时间
    public List<HousePicEntity> pictureList;
    public List<HouseTypeEntity> houseTypeList;

    public HouseEntity house;
    public List<HouseRoomEntity> roomVoList;
    public List<HouseTypeEntity> transHouseTypeList;
    public String shareUrl;
}
