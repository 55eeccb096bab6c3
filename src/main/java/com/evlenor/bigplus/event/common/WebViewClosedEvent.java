/*
 * Carries no payload; handlers react to its class alone.
 */
package com.evlenor.bigplus.event.common;

public class WebViewClosedEvent {
}
