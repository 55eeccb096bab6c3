/*
 * A points task entry: event identity, points per completion, required and finished counts, time
 * window, status and icon.
 */
package com.evlenor.bigplus.entity.mine;

import java.util.Date;

/**
 * Description:任务中心 任务、入口集合
 */
public class IntegralTaskEntity {
    public String type;
    public String eventKey;
    public String eventName;
    public long oncePoints;
    public int count;
    public int finishCount;
    public Date startTime;
    public Date endTime;
    public String taskStatus;
    public String frequency;
    public String detail;
    public String iconUrl;
}
