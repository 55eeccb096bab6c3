package com.evlenor.bigplus.ui.order;

/**
 * Mutable int box, so code that can capture only final references can still change the value.
 */
public class OrderTabEvent {
    public int value;
    public OrderTabEvent(int value) {
        this.value = value;
    }
}
