/*
 * A serializable order line item: goods identity, counts, amounts, dates and a per-date check-in
 * list. Money appears in three types: text, a double total, and a BigDecimal in each check-in
 * entry.
 */
package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class OrderGoodsEntity implements Serializable {

    /*{"checkInItemList":[],"orderId":"cs201801221575729","goodsImageUrl":"","saleId":"",
    "goodsAttrs":"","goodsCount":1,"priceUnit":"","goodsAmount":"25.00","marketPrice":"25.00",
    "goodsAlias":"测试关联商品","createdBy":0,"creationDate":1516602156234,"lastUpdatedBy":0,
    "lastUpdateDate":1516603071432,"saleName":"","goodsId":"0181222","id":14791515,
    "distributionCount":1,"saleAmount":"","totalAmount":25.0,"voidFlag":0},*/

    public String goodsImageUrl;
    public int goodsCount;
    public String goodsAlias;
    /**
     * goodsAmount is text ("25.00" in the sample) while totalAmount is a double (25.0), so the two
     * compare only after parsing.
     */
    public String goodsAmount;//商品原总额
    public String goodsName;
    public double totalAmount;
    public String goodsId;
    public String saleName;
    public String goodsAttrs;
    public String priceUnit;
    public int voidFlag;
    /**
     * lastUpdateDate and creationDate are long, unlike checkInDate and checkOutDate, which are
     * Date objects.
     */
    public long lastUpdateDate;//最后变更日期
    public int id;
    public String orderId;
    public Date checkInDate;
    public Date checkOutDate;
    public String checkInDays;
    public int lastUpdatedBy;//最后操作id
    public int createdBy;
    public String marketPrice;
    public List<CheckInBean> checkInItemList;//入住日期列表
    public int distributionCount;
    public String saleId;
    public long creationDate;//创建时间
    public String saleAmount;//实售金额

    /**
     * A static nested entry holding a count, an exact BigDecimal amount and a date.
     */
    public static class CheckInBean implements Serializable {
        public int count;
        public java.math.BigDecimal amount;
        public Date checkInDate;
    }
}
