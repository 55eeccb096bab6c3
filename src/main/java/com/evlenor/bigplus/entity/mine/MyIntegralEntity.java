package com.evlenor.bigplus.entity.mine;

/**
 * 
 (7)	我的积分
{
	"retcode": "000",
    "retmesg": "操作成功",
    "records": [
    	{
    		totalPoints : 0,//累计积分
    		hisTotalPoints : 0,//历史总积分
    		usePoints : 0,//可用积分	
    		memberId : 0,//会员id
    		memberName : 123,//会员名称
		}
    ],
    "page": 1,
    "total": 1,
    "count": 1
}
 *
 */
public class MyIntegralEntity {
	/**
	 * Points are longs defaulting to 0. memberName is a String even though the sample shows 123
	 * there.
	 */
	public long totalPoints;//累计积分
	public long hisTotalPoints;//历史总积分
	public long usePoints;//可用积分	
	public long memberId;//会员id
	public String memberName;//会员名称
}
