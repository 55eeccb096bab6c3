/*
 * A refund record for one order: refund and order identifiers, store and supplier, status and
 * amounts, plus the refunded line items. Most values, including amounts and counts, are strings,
 * so arithmetic needs parsing, while applyTime and the items' check-in dates are Date objects.
 */
package com.evlenor.bigplus.entity.mine;

import java.util.Date;
import java.util.List;

public class MyRefundEntity {

    public String id;
    public String refundNo;
    public String orderId;
    public String orderNo;
    public String orderTime;
    public String supplyerId;
    public String supperlyerName;
    public String refundStatus;
    /**
     * refundAmount and paidAmount are strings, and comparing them as text puts 9.00 after 10.00,
     * so parse them first.
     */
    public String refundAmount;
    public String distributionCount;
    public String storeId;
    public String storeName;
    public String paidAmount;
    public String storeMobile;
    public String storeLogoUrl;
    public String orderType;
    public String isFilterAuthority;//0不允许检票 2允许检票 1管家都能检票 可能会有问题

    /**
     * Null until set; each entry is one item of the order.
     */
    public List<ItemListBean> itemList;

    public Date applyTime;
    public String count;

    /**
     * A static nested class, so items can be created without a refund. It keeps only some keys
     * from the sample above, such as goodsImageUrl and goodsAlias, and has no goodsName field.
     */
    public static class ItemListBean {
        /**
         * id : 1000003998
         * goodsId : 1
         * createdBy : 100001
         * creationDate : 1521795365000
         * lastUpdatedBy : 100001
         * lastUpdateDate : 1521795365000
         * discountId : 10005
         * goodsAmount : 24.0000
         * goodsCount : 1
         * voidFlag : 0
         * saleId :
         * saleName :
         * goodsImageUrl : group2/M00/6F/DB/oYYBAFqmCr6Ac9pcAAAZ9fhDzT4088.jpg
         * goodsAttrs :
         * checkInItemList : []
         * priceUnit :
         * checkInDate : 1521734400000
         * checkOutDate : 1521907200000
         * checkInDays : 2
         * marketPrice : 899.00
         * goodsAlias : 厨房调味盒6件套
         * goodsName : 厨房调味盒
         * distributionCount : 0
         * orderId : 625759851
         * firstGoodsId : 1
         * saleAmount : 749.00
         * goodsAmount : 30.0000
         * totalAmount : 30.0
         */

        public String id;
        public String goodsId;
        public String goodsImageUrl;
        public Date checkInDate;
        public Date checkOutDate;
        public String checkInDays;
        public String marketPrice;
        public String goodsAlias;
        public String distributionCount;
        public String orderId;
        public String firstGoodsId;
        public String goodsAttrs;
        public String priceUnit;
        public String goodsAmount;
        public String goodsCount;
    }
}
