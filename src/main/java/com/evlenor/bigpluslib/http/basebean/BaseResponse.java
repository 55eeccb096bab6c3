package com.evlenor.bigpluslib.http.basebean;

import java.io.Serializable;

/** Server envelope: code "0001" is success. */
public class BaseResponse<T> implements Serializable {
    public String code;
    public String message;
    public T data;
}
