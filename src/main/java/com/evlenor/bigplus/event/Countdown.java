package com.evlenor.bigplus.event;

/**
 * Holds a millisecond time and a flag, set once by the constructor.
 */
public class Countdown {

    private long timeMillis;
    private boolean flag;

    public Countdown(long timeMillis, boolean flag) {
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
