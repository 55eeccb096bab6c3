/*
 * Carries one banner's fields as public members with no accessors, so callers read and write them
 * directly; being Serializable lets it travel inside RecommendEntity's activityList.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;

public class ShowBannerEntity implements Serializable{

   public int configPrizeFlag;
   public String requiredFieldFlag;
   public long id;
   public String description;
   public String activiAd;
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
