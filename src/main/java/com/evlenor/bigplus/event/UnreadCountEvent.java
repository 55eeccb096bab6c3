/*
 * Immutable holder of one int count, set only through the constructor.
 */
package com.evlenor.bigplus.event;

public class UnreadCountEvent {

    private int count;

    public UnreadCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

}
