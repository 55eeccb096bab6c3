package com.evlenor.bigplus.event;

/**
 * Holds a millisecond time and a flag, both fixed at construction with no setters.
 */
public class Deadline {

    private long timeMillis;
    private boolean flag;

    public Deadline(long timeMillis, boolean flag) {
        this.timeMillis = timeMillis;
        this.flag = flag;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public boolean getFlag() {
        return flag;
    }

}
