package com.evlenor.bigplus.event2;

/**
 * Holds a single tab index, set only by the constructor.
 */
public class SwitchTabEvent {

    private int tab;

    public SwitchTabEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}
