package com.evlenor.bigplus.entity.others;

/**
 * 任务完成 实体类
 * */
public class TaskFinishEntity {

    /**
     * retCode : 000000
     * retMsg : 成功
     * points : 1
     */

    public String retCode;
    public String retMsg;
    public long points;
}
