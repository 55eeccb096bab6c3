/*
 * Two outcomes: a failure with code and message, or a bare completion signal.
 */
package com.evlenor.bigplus.contract.view;

public interface TaskView {
    void onTaskFail(String code, String msg);


    void onTaskDone();
}
