package com.evlenor.bigplus.view.mine;

/**
 * Login screen: the login chain of LoginPresenter ends in onLoginSuccess.
 */
public interface LoginView extends MineStatusView {
    void onLoginSuccess();
}
