/*
 * Holds one refund request as a plain record: order and payment identifiers, amounts, reasons,
 * timestamps, contact and store details, shipping data and a list of refunded items. Every field
 * is public and there is no behaviour, so callers read and write the fields directly. Money values
 * and counts are kept as strings, so any arithmetic has to parse them first.
 */
package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class RefundDetailEntity implements Serializable {
    public String payAmount;
    public String id;
    public String orderNo;
    public String orderId;
    public String payNo;
    public String refundNo;
    public String refundReason;
    public String refundAmount;
    public Date applyTime;
    public String applyDetail;
    public Date approveTime;
    public int returnGoods;
    public String approveDetail;
    public String storeMobile;
    public String contactName;// 联系人姓名
    public String contactMobile;// 联系人电话
    public List<String> imageList;
    public String paidAmount;
    public List<ItemListBean> itemList;
    public String refundStatus;
    public Date refundTime;
    public String orderType;
    public String memberMobile;
    public String memberName;
    public String expressName;
    public String expressNo;
    public String supperlyerName;
    public String supplyerId;
    public String isFilterAuthority;
    public Date writeExpressTime;
    public String storeName;
    public String storeLogoUrl;// 商户logo
    public String storeId;

    public String distributionCount;
    /**
     * Unlike applyTime and the other timestamps, orderTime is a String, so it cannot be compared
     * with them without parsing.
     */
    public String orderTime;
    public String count;//购买数量
    /**
     * Must stay Serializable because the outer class holds a List of these; otherwise Java
     * serialization of a RefundDetailEntity would throw NotSerializableException on the first
     * item.
     */
    public static class ItemListBean  implements Serializable   {
        public String id;
        public String goodsAlias;
        public String goodsImageUrl;//退款的商品图片
        public String goodsAmount;//退款的商品金额
        public String marketPrice;
        public String priceUnit;
        public String goodsCount;
        public String goodsId;
        public String firstGoodsId;
        public String distributionCount;//配送剩余数量
        public String goodsAttrs;
        public Date checkInDate;//入住日期
        public Date checkOutDate;//离店日期
        public String checkInDays;//入住天数

    }
}
