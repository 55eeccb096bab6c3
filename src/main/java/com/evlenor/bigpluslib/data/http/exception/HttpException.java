package com.evlenor.bigpluslib.data.http.exception;

/** Thrown when the server answers with a non-2xx HTTP status. */
public class HttpException extends RuntimeException {
    public final int code;

    public HttpException(int code, String message) {
        super("HTTP " + code + " " + message);
        this.code = code;
    }
}
