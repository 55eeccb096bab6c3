/*
 * Declares no state or methods; only its class identifies an instance.
 */
package com.evlenor.bigplus.event.misc;

public class CancelEvent {

}
