package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class OrderDistributionEntity implements Serializable {

    public String recieptAddr;//地址
    public String addressDetail;
    /**
     * distributionNumber is an int while goodsCount is a String, so parse before comparing the
     * two.
     */
    public int distributionNumber;//	int	配送商品数量
    public String status;//	String	配送状态code
    public Date doorTimeStart;//	Date	配送开始时间
    public Date doorTimeEnd;// Date	配送结束时间
    public String countyName;//县名
    public String regionName;//大区名
    public String countyId;//县id
    public String distributionNo;//	String	配送单号（对内）
    public String provinceId;//省id
    public String provinceName;//省名
    public String cityName;//	String	市名
    public String regionId;//大区id
    public String name;//用户名
    public String cityId;//市id
    public String projectName;//项目名
    public String id;
    public String amount;//配送总金额
    public List<DisGoodsBean> disGoodsList;//	List	配送商品列表
    public String entityNumber;//	String	配送实物码
    public String distributionEntity;//	String	配送实体编号（对外）
    public String mobile;//	String	电话
    /**
     * This field starts as "" instead of null, unlike the other Strings, so a null check alone
     * won't catch an unset value.
     */
    public String distributionWay = "";//	String	配送方式
    public String projectId;//项目id
    public String projectAlias;//	String	项目名（对外）
    public String goodsCount;

    /**
     * Static nested class. amount is a double and id a long defaulting to 0.
     */
    public static class DisGoodsBean implements Serializable {

        public long id;
        public String cardNo;
        public String cardPassword;
        public double amount;
    }
}
