/*
 * Repeats ShowBannerEntity's public fields and adds views and city without sharing a type with it,
 * so a change to one class does not reach the other; it fills RecommendEntity's communityActivity
 * list.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;

public class ShowCommunityEntity implements Serializable{

   public int configPrizeFlag;
   public int views;
   public String requiredFieldFlag;
   public long id;
   public String description;
   public String activiAd;
   public String city;
   public int ups;
   public String activTime;
   public String activityId;
   public int commentCount;
   public String activityStatus;
   public String activityUrl;
   public String title;
   public String typeImg;
   public String channel;
}
