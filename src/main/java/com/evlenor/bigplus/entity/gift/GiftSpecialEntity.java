/*
 * Models a special-page response: a page id, a start and end date, an int filter flag, banners,
 * and stores listed both flat and grouped under cities. Every list is null until something sets
 * it. City is the only type here with a constructor.
 */
package com.evlenor.bigplus.entity.gift;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 接口“查詢专题页”返回实体类
 */

public class GiftSpecialEntity implements Serializable {

    /**
     * homePageId :
     * startDate :
     * endDate :
     * isFilterAuthority : 0
     * homePageBanners : []
     * storeList : []
     * cityList : [{"cityId":"1","cityName":"北京","storeList":[]}]
     */

    public int homePageId;
    public Date startDate;

    public Date endDate;
    /**
     * Held as an int, so an absent value reads as 0, which is also the sample value in the header
     * comment.
     */
    public int isFilterAuthority;

    public List<HomePageBannersEntity> homePageBanners;

    public List<City> cityList;

    public List<Store> storeList;

    /**
     * 城市
     */
    public static class City implements Serializable {

        /**
         * cityId : 1
         * cityName : 北京
         * storeList : []
         */

        public String cityId;
        public String cityName;

        public List<Store> storeList;

        /**
         * City has only this three-argument constructor, so creating one needs every value. The
         * store list reference is assigned directly, not copied.
         */
        public City(String cityId, String cityName, List<Store> storeList) {
            this.cityId = cityId;
            this.cityName = cityName;
            this.storeList = storeList;
        }
    }

    public static class Store implements Serializable {

        /**
         * storeId :
         * storeType : 4
         * cityName : 北京
         * cityId : 1
         * surfacePlot : E区一层
         * storeName :
         * address :
         * minPrice : 28.00
         */

        public String storeId;
        public String storeType;
        public String cityName;
        public String cityId;
        public String surfacePlot;
        public String storeName;
        public String address;
        /**
         * minPrice is text such as 28.00, so comparing or sorting prices needs parsing.
         */
        public String minPrice;
    }
}
