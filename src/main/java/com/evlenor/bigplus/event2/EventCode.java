package com.evlenor.bigplus.event2;

/**
 * Holds a single int code, set only by the constructor.
 */
public class EventCode {

    private int code;

    public EventCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
