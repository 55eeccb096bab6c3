/*
 * Empty class; creating one takes no arguments and stores nothing.
 */
package com.evlenor.bigplus.event.plus;

public class PlusShowEvent {
}
