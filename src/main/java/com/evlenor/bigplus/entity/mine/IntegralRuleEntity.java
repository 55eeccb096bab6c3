/*
 * A single-field holder for the points rules text.
 */
package com.evlenor.bigplus.entity.mine;

/**
 * 积分制度
 */
public class IntegralRuleEntity {
	public String content;//具体规则（多行）
}
