package com.evlenor.bigplus.event;

import java.math.BigDecimal;

/**
 * Holds a reload flag and a balance. Both stay public and reassignable after construction.
 */
public class BalanceChangeEvent {

    public boolean reload;

    public BigDecimal balance;

    public BalanceChangeEvent(boolean reload, BigDecimal balance) {
        this.reload = reload;
        this.balance = balance;
    }

}
