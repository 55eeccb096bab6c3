/*
 * Pairs a card id with a BigDecimal use amount, which keeps exact decimal digits. Neither field
 * has a setter.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;
import java.math.BigDecimal;

public class ChoicedCardDescItemEntity implements Serializable {
    private long cardId;
    private BigDecimal useAmount;

    public long getCardId() {
        return cardId;
    }

    public BigDecimal getUseAmount() {
        return useAmount;
    }
}
