package com.evlenor.bigplus.event;

/**
 * Holds a points count and a flag, set once by the constructor.
 */
public class RegisterEvent {

    private long points;
    private boolean flag;

    public RegisterEvent(long points, boolean flag) {
        this.points = points;
        this.flag = flag;
    }

    public long getPoints() {
        return points;
    }

    public boolean getFlag() {
        return flag;
    }

}
