/*
 * Empty body, so each instance carries only its runtime type.
 */
package com.evlenor.bigplus.event.misc;

public class StopEvent {

}
