/*
 * Holds nothing, so creating one costs no setup or arguments.
 */
package com.evlenor.bigplus.event.app;

public class AppRefreshEvent {
}
