package com.evlenor.bigplus.view.mine;

/**
 * Loading toggles and payment failure callbacks for the mine screens.
 */
public interface MineStatusView {
    void showLoading();

    void hideLoading();

    void onMessage(String msg);

    void onPayFail(String code, String msg);
}
