/*
 * Three outcomes: no data, a successful submit, or a coded failure.
 */
package com.evlenor.bigplus.view;

public interface ServiceBaseView {
    void showEmpty();

    void onSubmitSuccess();

    void onFail(String code, String msg);
}
