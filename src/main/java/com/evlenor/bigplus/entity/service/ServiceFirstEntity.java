/*
 * Bundles the shelf identifiers and the several lists used to fill one service page. The fields
 * have no access modifier, so code in this package can read and write them directly while other
 * packages go through the getters and setters, and both routes share the same state. Unlike
 * RecommendEntity, this class is not Serializable.
 */
package com.evlenor.bigplus.entity.service;

import com.evlenor.bigplus.entity.house.SpecialTopicEntity;

import java.util.List;

public class ServiceFirstEntity {

    /**
     * Both shelf values are strings; no parsing or check happens here, and each is null until set.
     */
    String shelfNum;
    String shelfId;
    List<ShowBannerEntity> activitiesData;
    List<ServiceFragmentBannerEntity> banner;
    /**
     * Four lists share the SpecialTopicEntity element type from the house package, so only the
     * field, not the type, tells them apart.
     */
    List<SpecialTopicEntity> hjyData;
    /**
     * Same element type as RecommendEntity.story, so the same story items fit in either holder.
     */
    List<ShowStoryEntity> showData;
    List<SpecialTopicEntity> tgwyData;
    List<SpecialTopicEntity> tgweData;
    List<SpecialTopicEntity> zxztData;

    public List<ShowBannerEntity> getActivitiesData() {
        return activitiesData;
    }

    public List<ServiceFragmentBannerEntity> getBanner() {
        return banner;
    }

    public List<SpecialTopicEntity> getHjyData() {
        return hjyData;
    }

    public String getShelfId() {
        return shelfId;
    }

    public String getShelfNum() {
        return shelfNum;
    }

    public List<ShowStoryEntity> getShowData() {
        return showData;
    }

    public List<SpecialTopicEntity> getTgweData() {
        return tgweData;
    }

    public List<SpecialTopicEntity> getTgwyData() {
        return tgwyData;
    }

    public List<SpecialTopicEntity> getZxztData() {
        return zxztData;
    }

    public void setActivitiesData(List<ShowBannerEntity> activitiesData) {
        this.activitiesData = activitiesData;
    }

    public void setBanner(List<ServiceFragmentBannerEntity> banner) {
        this.banner = banner;
    }

    public void setHjyData(List<SpecialTopicEntity> hjyData) {
        this.hjyData = hjyData;
    }

    public void setShelfId(String shelfId) {
        this.shelfId = shelfId;
    }

    public void setShelfNum(String shelfNum) {
        this.shelfNum = shelfNum;
    }

    public void setShowData(List<ShowStoryEntity> showData) {
        this.showData = showData;
    }

    public void setTgweData(List<SpecialTopicEntity> tgweData) {
        this.tgweData = tgweData;
    }

    public void setTgwyData(List<SpecialTopicEntity> tgwyData) {
        this.tgwyData = tgwyData;
    }

    public void setZxztData(List<SpecialTopicEntity> zxztData) {
        this.zxztData = zxztData;
    }
}
