/*
 * One points-history entry: the change time as a Date, a remark, and pointsNum as a long.
 */
package com.evlenor.bigplus.entity.others;

import java.util.Date;

public class SignHistoryEntity {
    /**
     * changeDate : 2018-05-04 17:06:04
     * remark : 签到增加
     * pointsNum : 1
     */
    public Date changeDate;
    public String remark;
    public long pointsNum;
}
