/*
 * Empty marker type with no constructor arguments or fields.
 */
package com.evlenor.bigplus.event.service;

public class AmmeterRefreshEvent {
}
