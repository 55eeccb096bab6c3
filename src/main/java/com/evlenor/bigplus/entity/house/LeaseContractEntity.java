package com.evlenor.bigplus.entity.house;

import com.evlenor.bigplus.entity.others.FlexValuesEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 租约详情
 */

public class LeaseContractEntity implements Serializable {

    public long startDate; //租期起始日期
    public long endDate; //租期截至日期
    public PaidModeEntity chargePaidId; //租金缴纳方式
    public String houseImg;

    /**
     * The explicit 0 is the same as the int default.
     */
    public int rentType = 0; //租赁类型

    public FlexValuesEntity payMonth; // 提前回款日期 select
    public int billDate ;//缴费日
    public FlexValuesEntity vocation; // 职位 select
    public FlexValuesEntity education ;// 学历 select
    public FlexValuesEntity industry; //所属行业 select
    /**
     * eduStartTime and eduEndTime are text dates, while startDate and endDate are long values.
     */
    public String eduStartTime; //就学开始日 date
    public String eduEndTime ;//毕业时间 date
    public String majorName; //专业名 text

    public String workAddress ;//工作地点

    public String workDetailAddress ;//详细地址

    public String company; //单位名称

    public LeaseCityEntity workCityId ;//工作地点-城市
    public LeaseAreaEntity workCountyId ;//工作地点-区县
    public LeaseSmallAreaEntity workRegionId ;//工作地点-园区
    public String schoolName; //毕业院校


    /**
     * Starts as an empty list so tenants can be added without a null check. Assigning null to the
     * field removes that guarantee.
     */
    public ArrayList<TenantEntity> tenantCustomerList = new ArrayList<>();


}
