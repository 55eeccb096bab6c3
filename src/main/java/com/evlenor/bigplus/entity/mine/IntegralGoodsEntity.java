/*
 * A redeemable goods entry with a time window, point cost, price, stock and image.
 */
package com.evlenor.bigplus.entity.mine;

import java.util.Date;

public class IntegralGoodsEntity {
    public String type;
    public long id;
	public Date startTime;
	public Date endTime;
	public String name;
	public String detail;
	public int needPoints;
	/**
	 * The price is a float, so decimal cents may not be held exactly.
	 */
	public float money;
	public long leftStoreNum;
	public String imageUrl;
	public boolean canExchange;
	//以下属性不用返回后台，自己控制
	public boolean isOpenDesc=false;//是否展开详情，默认否
}
