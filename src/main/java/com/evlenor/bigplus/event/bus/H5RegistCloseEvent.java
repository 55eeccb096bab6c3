/*
 * Empty marker type; every instance is the same apart from identity.
 */
package com.evlenor.bigplus.event.bus;

public class H5RegistCloseEvent {
}
