/*
 * A serializable bank card record that pairs the card's details with its holder's identity.
 */
package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;

public class BankcardEntity implements Serializable {
    public String bankNo;
    public String payBankCode;//银行编码  ---一个银行有两个编码
    public String userIdCard;//身份证号
    public String userName;//姓名
    public String bankName;
    public String bankMobile;
    /**
     * Reads 0 until it is set, and 0 is not one of the listed codes.
     */
    public int certType;//1:身份证2:营业执照3:护照
}
