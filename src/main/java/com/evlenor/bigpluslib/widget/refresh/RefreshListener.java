package com.evlenor.bigpluslib.widget.refresh;

/**
 * Called by RefreshFrameLayout when a refresh starts (released pull or autoRefresh).
 */
public interface RefreshListener {

    default void onRefreshBegin(RefreshFrameLayout frame) {
        onRefresh(frame);
    }

    default void onRefresh(RefreshFrameLayout frame) {
    }
}
