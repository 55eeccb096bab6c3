/*
 * Holds balance, total and withdrawn commission as BigDecimal values, unlike the string amounts in
 * the neighbouring records.
 */
package com.evlenor.bigplus.entity.agent;

import java.io.Serializable;
import java.math.BigDecimal;

public class CommissionInfoEntity implements Serializable {

    public BigDecimal balance;
    public BigDecimal total;
    public BigDecimal withdrawn;
}
