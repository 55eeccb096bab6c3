/*
 * Describes one withdrawal: record and serial ids, amount, fee, status and bank card number, all
 * as strings, so amounts need parsing before use.
 */
package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;

public class WithdrawEntity implements Serializable {


    /**
     * pkId : 45c4d9b7-cde9-449c-9d35-3a057356ee0b
     * serNO : 20180417171514210829
     * amount : 0.60
     * fee : 0.60
     * withdrawalsStatus : WAITAPPROVE
     */

    public String pkId;
    public String serNO;
    public String amount;
    public String fee;
    public String withdrawalsStatus;
    public String bankCardNo;
}
