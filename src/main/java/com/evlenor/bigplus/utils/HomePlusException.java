package com.evlenor.bigplus.utils;

/**
 * Business error of a response envelope: the server's code and message.
 */
public class HomePlusException extends RuntimeException {
    private final String errorCode;
    private final String errorMessage;

    public HomePlusException(String errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
