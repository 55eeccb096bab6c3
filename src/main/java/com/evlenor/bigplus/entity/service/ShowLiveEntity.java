/*
 * Holds one entry of RecommendEntity's homeplusLife list as public, serializable fields;
 * releaseDate and activTime stay strings and are not parsed here.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;

public class ShowLiveEntity implements Serializable{

   public String addr;
   public String city;
   public String releaseDate;
   public long id;
   public String description;
   public String activiAd;
   public int ups;
   public String activTime;
   public int commentCount;
   public String title;
   public String typeImg;
   public String channel;
   public int views;
}
