/*
 * Carries no payload, so any instance will do equally.
 */
package com.evlenor.bigplus.event.refresh;

public class PaymentRefreshEvent {
}
