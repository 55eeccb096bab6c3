package com.evlenor.bigplus.event;

/**
 * Holds one int count, fixed at construction and exposed read-only.
 */
public class CountHolder {

    private int count;

    public CountHolder(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

}
