package com.evlenor.bigplus.ui.order.mvp;

/**
 * Error callbacks that every presenter view must handle.
 */
public interface MvpView {

    void showRefreshError(String msg);

    /**
     * 网络请求失败返回码和提示进行相应处理
     *
     * @param errCode 返回码
     * @param errMsg  提示标识
     */
    void onRequestFailed(String errCode, String errMsg);

}
