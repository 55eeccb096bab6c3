/*
 * Empty marker; its class alone distinguishes it from others.
 */
package com.evlenor.bigplus.event.tenant;

public class RenterListRefreshEvent {
}
