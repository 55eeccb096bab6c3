/*
 * No data inside, so instances differ only in identity.
 */
package com.evlenor.bigplus.event.rx;

public class MarketingClosedEvent {
}
