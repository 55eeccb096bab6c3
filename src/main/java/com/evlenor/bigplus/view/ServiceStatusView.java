/*
 * Either a no-data signal or a failure with code and message.
 */
package com.evlenor.bigplus.view;

public interface ServiceStatusView {

    void showNoData();

    void onFail(String code, String msg);

}
