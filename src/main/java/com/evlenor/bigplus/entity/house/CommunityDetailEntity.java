/*
 * Carries the detail of one residential community: names, address, location, media, a description
 * in plain and HTML form, price bounds, the agent's contact, nearby amenities and a share link.
 * Nested lists hold its pictures, house types and services.
 */
package com.evlenor.bigplus.entity.house;

import com.evlenor.bigplus.entity.service.Tag;

import java.io.Serializable;
import java.util.List;

public class CommunityDetailEntity implements Serializable {
    public String buildName; //项目楼盘全称
    public String buildAlias; //项目楼盘简称
    public String buildAddr; //楼盘地址
    public String videoUrl; //视频地址
    public String videoImageUrl; //视频图片
    public String traffic; //交通
    public double longitude;
    public double latitude;
    /**
     * projectIds holds boxed Long values, so single elements may be null.
     */
    public List<Long> projectIds;
    public String projectType; //项目类型
    public String description; //描述
    public String descriptionTitle; //小区描述标题
    public String descriptionReplaceHtml; //小区描述HTML
    /**
     * Both price bounds are primitive doubles, so an unset value reads 0.0 rather than null.
     */
    public double maxPrice;
    public double minPrice;

    public String cPhone; //营销专员电话
    public String cImageUrl; //营销专员头像

    public List<Tag> tagList;

    public String shareUrl;
    public String entertainment; //娱乐
    public String shop; //购物
    public String restaurant; //餐饮
    public String other; //其他

    public int houseTypeNumber;
    /**
     * distance is kept as text, not as a number.
     */
    public String distance;

    public String featureUrl; //小区特色
    public List<HousePicEntity> pictureList;
    public List<HouseTypeEntity> houseTypeList;
    public List<HouseServeEntity> serveVoList;
}
