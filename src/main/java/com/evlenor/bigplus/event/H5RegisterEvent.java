package com.evlenor.bigplus.event;

/**
 * Holds a points count and a flag, both fixed at construction with no setters.
 */
public class H5RegisterEvent {

    private long points;
    private boolean flag;

    public H5RegisterEvent(long points, boolean flag) {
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
