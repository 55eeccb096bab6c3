package com.evlenor.bigplus.ui.order;

/**
 * Mutable int box, so code that can capture only final references can still change the value.
 */
public class OrderIntHolder {
    public int value;
    public OrderIntHolder(int value) {
        this.value = value;
    }
}
