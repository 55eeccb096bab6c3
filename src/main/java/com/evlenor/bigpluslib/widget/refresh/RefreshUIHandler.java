/*
 * RefreshFrameLayout calls these on each status change and each offset change, in the order the
 * handlers were added.
 */
package com.evlenor.bigpluslib.widget.refresh;

public interface RefreshUIHandler {

    void onUIReset(RefreshFrameLayout frame);

    void onUIRefreshPrepare(RefreshFrameLayout frame);

    void onUIRefreshBegin(RefreshFrameLayout frame);

    void onUIRefreshComplete(RefreshFrameLayout frame);

    void onUIPositionChange(RefreshFrameLayout frame, boolean isUnderTouch, byte status, RefreshIndicator indicator);
}
