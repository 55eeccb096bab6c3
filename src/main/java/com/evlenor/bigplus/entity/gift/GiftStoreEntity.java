package com.evlenor.bigplus.entity.gift;

import java.util.List;

/**
 * Unlike most entities here, this class does not implement Serializable.
 */
public class GiftStoreEntity {

    /**
     * id : string
     * name : string
     * logo : string
     * type : string
     * address : string
     * cityId : string
     * cityName : string
     * longitude : 0
     * latitude : 0
     * slogan : string
     * storeMobile : string
     * status : string
     * selfSupport : 0
     * bannerList : [{"url":"string"}]
     * storeGoodsRelationList : [{"id":"string","alias":"string","price":"string","imageUrl":"string"}]
     */

    public String id;
    public String name;
    public String logo;
    public String type;
    public String address;
    public String cityId;
    public String cityName;
    /**
     * Absent coordinates read 0.0, which cannot be told apart from a real zero.
     */
    public double longitude;
    public double latitude;
    public String slogan;
    public String storeMobile;
    public String status;
    public int selfSupport;
    public List<BannerListBean> bannerList;
    public List<StoreGoodsBean> storeGoodsRelationList;

    /**
     * Static nested beans need no enclosing GiftStoreEntity instance.
     */
    public static class BannerListBean {
        /**
         * url : string
         */

        public String url;
    }

    public static class StoreGoodsBean {
        /**
         * id : string
         * alias : string
         * price : string
         * imageUrl : string
         */

        public String id;
        public String alias;
        /**
         * Price is a string; parse it before arithmetic.
         */
        public String price;
        public String imageUrl;
    }
}
