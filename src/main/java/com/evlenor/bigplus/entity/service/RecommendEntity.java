/*
 * Groups the lists and image string that are returned together for one recommendation view. The
 * fields are public and also have getters and setters, so direct access and the accessors touch
 * the same state. Java serialization of an instance succeeds only if the assigned list objects and
 * their elements are serializable too.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;
import java.util.List;

public class RecommendEntity implements Serializable {

    public List<ShowStoryEntity> story;
    public List<ShowBannerEntity> activityList;
    public List<ShowLiveEntity> homeplusLife;
    public List<ShowCommunityEntity> communityActivity;
    /**
     * Stays null until set; no default is supplied.
     */
    public String cityImg;

    public List<ShowBannerEntity> getActivityList() {
        return activityList;
    }

    public String getCityImg() {
        return cityImg;
    }

    public List<ShowCommunityEntity> getCommunityActivity() {
        return communityActivity;
    }

    public List<ShowLiveEntity> getHomeplusLife() {
        return homeplusLife;
    }

    public List<ShowStoryEntity> getStory() {
        return story;
    }

    public void setActivityList(List<ShowBannerEntity> activityList) {
        this.activityList = activityList;
    }

    public void setCityImg(String cityImg) {
        this.cityImg = cityImg;
    }

    public void setCommunityActivity(List<ShowCommunityEntity> communityActivity) {
        this.communityActivity = communityActivity;
    }

    public void setHomeplusLife(List<ShowLiveEntity> homeplusLife) {
        this.homeplusLife = homeplusLife;
    }

    public void setStory(List<ShowStoryEntity> story) {
        this.story = story;
    }
}
