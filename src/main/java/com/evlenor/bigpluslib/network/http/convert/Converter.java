/*
 * Turns an okhttp3 Response into a value of type T, and may throw any Throwable while doing so.
 */
package com.evlenor.bigpluslib.network.http.convert;

import okhttp3.Response;

public interface Converter<T> {
    T convert(Response response) throws Throwable;
}
