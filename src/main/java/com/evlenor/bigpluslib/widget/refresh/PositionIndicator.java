/*
 * Stores the refresh layout's current offset in pixels; subclasses write mCurrentPos.
 */
package com.evlenor.bigpluslib.widget.refresh;

public class PositionIndicator {

    protected int mCurrentPos;

    public int getCurrentPosition() {
        return mCurrentPos;
    }
}
