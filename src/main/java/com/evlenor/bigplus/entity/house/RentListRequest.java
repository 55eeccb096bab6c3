package com.evlenor.bigplus.entity.house;

import java.io.Serializable;

public class RentListRequest implements Serializable {
    public String cityCode; //	城市编码
    public String countyCode; //	县级编码
    public String regionCode; //	地市级编码
    /**
     * latitude and longitude are text in the request, though the entities hold them as double.
     */
    public String latitude; //	纬度
    public String longitude; //	经度
    public String keyword; //	搜索关键字
    public String trafficLineCode; //	交通线路Code
    public String trafficCode; //	站点Code
    public String trafficLineName; //	交通线路名称
    public String trafficName; //	站点名称
    public String memberId; //	用户编号
    public String activityId; //活动id
    public String preferentialType; //查询优惠的类型
    /**
     * Pages start at 1, so a new request asks for page 1 with 10 rows (rows 1 to 10). Page 2
     * covers rows 11 to 20.
     */
    public int page = 1; //	页码数
    public int pageSize = 10; //	每页查询条数
    public String leaseType; //	房源类型（合租/整租）
    public String buildId; //	楼栋Id
    public String buildName; //	小区名称
    public String houseTypeNum; //	户型（一居/二居/三居/其他）
    public String sortname; //	排序索引
    public String orderPattern; //	排序模式
    public String tagId; //	特色标签id
    public String orderByKey; //	排序关键字
    public String orderWay; //	排序方式(asc/desc)
    public String minArea; //	最小面积 范围
    public String maxArea; //  最大面积 范围
    public String maxRentAmount; //最大金额值 不是范围
    public String minRentAmount; //最小金额值 不是范围
    public String shelfId; //上下架id
    public String houseStatus; //房源状态
    public String isDistributed; //是否分配
    public String minHouseTypeNum;
    public String maxHouseTypeNum;
    public String tagIds; //规则筛选
}
