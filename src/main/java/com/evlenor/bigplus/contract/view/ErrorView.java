/*
 * Single callback that hands an implementer one error message string.
 */
package com.evlenor.bigplus.contract.view;

public interface ErrorView {
    void showError(String msg);
}
