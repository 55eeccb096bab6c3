/*
 * A result message with object type, code, return code and message, all kept as strings.
 */
package com.evlenor.bigplus.entity.mine;

public class ExchangeResultEntity {
    //  {"objectsType":"10003","objectsCode":"201047260","retCode":"0","retMsg":"合同未完成,暂不能评价!"}
    public String objectsType;
    public String objectsCode;
    public String retCode;
    public String retMsg;
}
