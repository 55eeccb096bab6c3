/*
 * A serializable evaluation record with overall and per-aspect scores, comment text, time and
 * counters.
 */
package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;

public class BringEvaluateEntity implements Serializable {
    public String mobileNum;
    /**
     * All scores are text, so callers parse them before comparing or averaging.
     */
    public String score;//当前评分
    public String evaluationTime;//评价时间
    public String evaluation;//评价内容
    public String id;

    public String name;//经纪人名字
    public String professionScore;//专业水平评分
    public String attitudeScore;//服务态度评分
    public String appearanceScore;//外观形象评分
    public long guideCount;//引导次数
    public int isSubmit;//是否已提交 1 0

}
