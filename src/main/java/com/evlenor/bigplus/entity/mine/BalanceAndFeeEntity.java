/*
 * Holds a withdrawable balance and its fee as exact BigDecimal values.
 */
package com.evlenor.bigplus.entity.mine;

import java.math.BigDecimal;

public class BalanceAndFeeEntity {
    public BigDecimal balance;//可提现额度
    public BigDecimal fee;//手续费
}
