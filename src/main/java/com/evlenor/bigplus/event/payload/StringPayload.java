/*
 * Mutable holder with a single public String field and no methods.
 */
package com.evlenor.bigplus.event.payload;

public class StringPayload {

    public String value;

}
