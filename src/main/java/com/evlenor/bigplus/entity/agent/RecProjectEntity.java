/*
 * Wraps one list entry for recommendation records. The wrapper holds an isShow visibility flag
 * that starts true, an itemType string and an ItemData payload. The payload carries customer,
 * recommender, city, project, guide, contract and commission details. Amounts, rent bounds and the
 * lease start and end dates are kept as strings, while effective, reservation and signing times
 * are Date values. Nothing here computes or validates any field.
 */
package com.evlenor.bigplus.entity.agent;

import java.io.Serializable;
import java.util.Date;

/**
 * Both the wrapper and its payload implement Serializable. Because ItemData is a non-static inner
 * class, serializing an ItemData also writes the RecProjectEntity that encloses it.
 */
public class RecProjectEntity implements Serializable {

    //项目是否显示
    public boolean isShow = true;
    /**
     * itemData is null until assigned. Building one in code needs an existing outer instance, as
     * in outer.new ItemData(), since the inner class holds a reference to its enclosing entity.
     */
    public ItemData itemData ;
    //条目类型
    public String itemType;

    /**
     * Each ItemData is tied to the RecProjectEntity it was created in. Code that takes it from one
     * wrapper and stores it on another therefore keeps the first wrapper reachable. maxRent and
     * minRent are strings, so checking a rent against that range needs numeric parsing first.
     */
    public class ItemData implements Serializable {
        /**
         * id
         */

        public String id;


        /**
         * 账单id
         */

        public String billId;


        /**
         * 联系人/意向客户姓名
         */

        public String customerName;


        /**
         * 联系人/意向客户手机号
         */

        public String mobileNum;


        /**
         * 性别
         */

        public String gender;


        /**
         * 推荐人id
         */

        public String recommenderId;


        /**
         * 推荐人手机号
         */

        public String recommenderMobile;

        /**
         * 推荐人名称
         */
        public String recommenderName;

        /**
         * 城市id
         */

        public String cityId;


        /**
         * 城市名称
         */

        public String cityName;


        /**
         * 区县id
         */

        public String countyId;


        /**
         * 区县名称
         */

        public String countyName;


        /**
         * 区域名称
         */

        public String regionName;


        /**
         * 预计生效时间
         */

        public Date effectiveTime;


        /**
         * 部门id
         */

        public String deptId;


        /**
         * 项目id
         */

        public String projectId;


        /**
         * 项目名称
         */

        public String projectName;


        /**
         * 项目类型
         */

        public String projectType;


        /**
         * 推荐佣金
         */

        public String recCommission;


        /**
         * 引导佣金
         */

        public String guideCommission;


        /**
         * 总佣金
         */

        public String totalCommission;


        /**
         * 总租金
         */

        public String totalRent;


        /**
         * 月租金
         */

        public String monthRent;


        /**
         * 源渠道
         */

        public String sourcesChannel;


        /**
         * 预约渠道
         */

        public String reservationChannel;


        /**
         * 预约时间
         */

        public Date reservationTime;


        /**
         * 租赁类型
         */

        public String leaseType;


        /**
         * 规则id
         */

        public String ruleId;


        /**
         * 最高租金
         */

        public String maxRent;


        /**
         * 最低租金
         */

        public String minRent;


        /**
         * 引导人id
         */

        public String guideUserId;


        /**
         * 引导人名称
         */

        public String guideUserName;


        /**
         * 引导人部门id
         */

        public String guideDeptId;


        /**
         * 合同id
         */

        public String contractId;


        /**
         * 合同编号
         */

        public String contractCode;


        /**
         * 房源全称
         */

        public String houseFullName;


        /**
         * 客户id
         */

        public String customerId;


        /**
         * 签约日期
         */

        public Date signDate;


        /**
         * 预约日期
         */

        public Date reservationDate;


        /**
         * 佣金状态
         */

        public String commissionStatus;


        /**
         * 订单状态
         */

        public String status;


        /**
         * 开始日期
         */

        public String startDate;


        /**
         * 结束日期
         */

        public String endDate;


        /**
         * 备注
         */

        public String remark;


        /**
         * 房源租金
         */

        public String houseRent;
    }
}
