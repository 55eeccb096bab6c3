/*
 * Holds one order as plain public fields with no behaviour. It covers header details such as
 * number, store, amounts, contact and status, a list of Item lines, and an optional Vo with the
 * delivery contact and address. Every class implements Serializable, so an order and its nested
 * objects can go through Java serialization together.
 */
package com.evlenor.bigplus.ui.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class OrderData implements Serializable {
    public int id;
    public String type;
    public String orderNo;
    public long orderTime;
    public int storeId;
    public String storeName;
    public String detail;
    /**
     * Order-level amounts are float, whereas Item holds its sale, total and market amounts as
     * BigDecimal and only goodsAmount as float.
     */
    public float saleAmount;
    public float realAmount;
    public float paidTime;
    public int status;
    public String payNo;
    public float totalAmount;
    public float payAmount;
    public String contactName;
    public String contactMobile;
    public float lastUpdatedBy;
    public float createdBy;
    public float lastUpdateDate;
    public float memberId;
    public float creationDate;
    public float voidFlag;
    public Vo distributionVo;
    public float deptId;
    public float supplyerId;
    public String memberName;
    public String refundId;
    public String memberMobile;
    public String storeMobile;
    public String supperlyerName;
    /**
     * cityId is an int here but a String in Vo.
     */
    public int cityId;
    public String cityName;
    public int projectId;
    public String projectName;
    public int count;
    public int leftCount;
    public String checkInDate;
    public String checkOutDate;
    public int distributionCount;
    public String storeLogoUrl;
    /**
     * itemList starts as null, not as an empty list, so a reader must check for null before
     * iterating.
     */
    public List<Item> itemList=null;

    public static class Item implements Serializable {
        public int id;
        public int orderId;
        public int goodsId;
        public String goodsName;
        public BigDecimal marketPrice;
        public String goodsImageUrl;
        public int saleId;
        public String saleName;
        public float firstGoodsId;
        /**
         * Item keeps check-in and check-out as Date, while OrderData holds the same dates as
         * String.
         */
        public Date checkInDate;
        public Date checkOutDate;
        public String goodsAlias;
        public String priceUnit;
        public long creationDate;
        public float createdBy;
        public long lastUpdateDate;
        public long lastUpdatedBy;
        public float voidFlag;
        public String goodsAttrs;
        public String checkInDays;
        public int distributionCount;
        public int goodsCount;
        public float goodsAmount;
        public BigDecimal saleAmount;
        public BigDecimal totalAmount;
    }

    public static class Vo implements Serializable {
        public String name;
        public String mobile;
        public String recieptAddr;
        public String addressDetail;
        public String cityId;
        public String cityName;
        public String projectAlias;
    }
}
