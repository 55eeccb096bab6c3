package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Money fields mix types: saleAmount, saleCardAmount and saleActivityAmount are doubles, while
 * totalAmount, realAmount and payAmount are Strings. Convert them before comparing.
 */
public class OrderDetailEntity implements Serializable {

    public String projectName;
    public int voidFlag;
    public int createdBy;
    public int supplyerId;
    public int lastUpdatedBy;//最后操作id
    public int count;//总数
    public int distributionCount;//配送数量
    /**
     * The codes 1 to 5 are held as a String, so compare with equals("1"), not ==.
     */
    public String type;//分包单元 1-预付单列表 2-配送单列表 3-预付单详情 4-配送单详情 5-无分包
    public List<OrderDistributionEntity> distributionList;//配送列表
    public int id;
    public double saleAmount;//实售金额
    public String status;//状态
    public String refundId;//退款id
    public Date lastUpdateDate;//最后变更日期
    public Date creationDate;//创建时间
    public Date paidTime;//支付时间
    public String refuseOrderDetail;//拒绝详情
    public boolean canRefund;//是否可退款 true 不可以
    public String projectId;//项目id
    public String contactName;
    public String contactMobile;
    public String orderNo;
    public Date orderTime;//下单时间
    public String detail;//详情
    public String storeLogoUrl;
    public String realAmount;
    public double saleCardAmount;//	Double	商品实售金额
    public String totalAmount;//总金额
    public String storePersonName;
    /**
     * An unset refundStatus reads 0, the same value as the not-refunded code.
     */
    public int refundStatus;//退款状态 0未退款，1已申请，2已同意，3已拒绝,5已退款 10是5元猩猩促销商品，不能退款
    public String supperlyerName;//供应商名称
    public String storeMobile;
    public int deptId;
    /**
     * invalidTime is a long and stays 0 when absent.
     */
    public long invalidTime;//未激活的会员卡的有效期截至时间
    public List<OrderGoodsEntity> itemList;//配送商品列表
    public String leftCount;//未检票商品数量
    public String cityName;
    public String storeName;
    public String payNo;
    public OrderDistributionEntity distributionVo;//配送信息
    public long now;//支付倒计时 时间毫秒
    public double saleActivityAmount;//活动售价
    public int memberId;
    public int cityId;
    public String memberName;
    public String payAmount;
    public int receiveOrder;//	int	是否接单 1，（藏酒）不接单 0，可退单，2 可接单
    public String storeId;
    public String memberMobile;
}
