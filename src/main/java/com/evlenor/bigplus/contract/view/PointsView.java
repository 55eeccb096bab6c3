package com.evlenor.bigplus.contract.view;

public interface PointsView {
    /**
     * Asks the screen to refresh, separately from the failure callback.
     */
    void onRefresh();

    void onPointsFail(String code, String msg);
}
