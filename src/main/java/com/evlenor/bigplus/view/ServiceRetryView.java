/*
 * A no-argument retry callback alongside a code-and-message failure callback.
 */
package com.evlenor.bigplus.view;

public interface ServiceRetryView {
    void onRetry();

    void onFail(String code, String msg);
}
