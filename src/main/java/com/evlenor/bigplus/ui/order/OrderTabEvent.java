package com.evlenor.bigplus.ui.order;

/**
 * Posted on RxBus to select the order tab whose page index is value.
 */
public class OrderTabEvent {
    public int value;
    public OrderTabEvent(int value) {
        this.value = value;
    }
}
