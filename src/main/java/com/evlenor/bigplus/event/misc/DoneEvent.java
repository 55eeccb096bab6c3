/*
 * Empty type with nothing inside, so instances carry no data.
 */
package com.evlenor.bigplus.event.misc;

public class DoneEvent {

}
