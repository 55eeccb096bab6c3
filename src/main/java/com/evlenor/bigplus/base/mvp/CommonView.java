/*
 * Shared view hooks for showing a toast, a status code, a loading indicator and an empty state.
 */
package com.evlenor.bigplus.base.mvp;

/**
 * 描述：公共的view
 */

public interface CommonView {
    void showToast(String message);

    void showStatus(int status);

    void showLoading();

    void hideLoading();

    void showEmpty();

}
