/*
 * No fields or methods, so instances are fully interchangeable.
 */
package com.evlenor.bigplus.event.order;

public class DistributionChangedEvent {
}
