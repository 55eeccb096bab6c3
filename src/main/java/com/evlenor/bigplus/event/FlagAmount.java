package com.evlenor.bigplus.event;

import java.math.BigDecimal;

/**
 * Holds a flag and an amount. Both stay public and reassignable after construction.
 */
public class FlagAmount {

    public boolean enabled;

    public BigDecimal amount;

    public FlagAmount(boolean enabled, BigDecimal amount) {
        this.enabled = enabled;
        this.amount = amount;
    }

}
