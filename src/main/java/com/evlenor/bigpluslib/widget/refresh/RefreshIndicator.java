package com.evlenor.bigpluslib.widget.refresh;

/**
 * Pull state of a RefreshFrameLayout: current offset of the content in pixels.
 */
public class RefreshIndicator extends PositionIndicator {

    public int getCurrentPos() {
        return mCurrentPos;
    }

    void setCurrentPos(int pos) {
        mCurrentPos = pos;
    }
}
