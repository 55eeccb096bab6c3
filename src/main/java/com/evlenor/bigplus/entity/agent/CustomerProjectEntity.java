/*
 * Plain record of a customer's reservation for a project, linking project, city and customer ids
 * with a reservation time and a status string.
 */
package com.evlenor.bigplus.entity.agent;

import java.io.Serializable;
import java.util.Date;

public class CustomerProjectEntity implements Serializable {

    // 项目名称
    public String projectName;
    // 项目id
    public String projectId;
    // 城市名称
    public String cityName;
    // 城市id
    public String cityId;
    // 预约时间
    public Date reservationTime;
    // 状态
    public String status;
    //预约客户id
    public String customerId;


}
