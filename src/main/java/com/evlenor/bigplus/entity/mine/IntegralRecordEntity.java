package com.evlenor.bigplus.entity.mine;

import java.util.Date;

/**
 * 我的积分-变更记录
 */
public class IntegralRecordEntity {
    public long id;
	/**
	 * pointsNum is a signed long, so it can hold both negative and positive changes.
	 */
	public long pointsNum;//变更积分数量
	public Date changeDate;//变更日期
	public String detail;//详情
	public String remark;//变更原因
}
