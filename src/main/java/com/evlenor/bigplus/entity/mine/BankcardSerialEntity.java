/*
 * Bank card details plus a serial number, without the certificate type that BankcardEntity
 * carries.
 */
package com.evlenor.bigplus.entity.mine;

public class BankcardSerialEntity {
    public String transOrderNO;//流水号
    public String bankNo;
    public String payBankCode;
    public String userIdCard;
    public String userName;
    public String bankName;
    public String bankMobile;
}
