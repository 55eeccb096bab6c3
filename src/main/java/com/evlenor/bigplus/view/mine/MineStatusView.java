package com.evlenor.bigplus.view.mine;

/**
 * Loading toggles and SMS code and login step callbacks for the mine screens.
 */
public interface MineStatusView {
    void showLoading();

    void hideLoading();

    void onSmsCodeFail(String msg);

    void onLoginStepFail(String code, String msg);

    /**
     * LoginPresenter's step is done (user data stored, password reset); each screen overrides the
     * one name below that it uses.
     */
    default void onLoginStepDone() {
        onLoginSuccess();
        onStatusChecked();
        onAccountStatusChecked();
        onAccountChecked();
        onResetPasswordSuccess();
    }

    default void onLoginSuccess() {
    }

    default void onStatusChecked() {
    }

    default void onAccountStatusChecked() {
    }

    default void onAccountChecked() {
    }

    default void onResetPasswordSuccess() {
    }
}
