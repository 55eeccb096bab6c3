/*
 * Callback with two no-argument hooks, one to refresh and one to clear.
 */
package com.evlenor.bigplus.ui.order;

public interface OrderCallback {
    void onRefresh();
    void onClear();
}
