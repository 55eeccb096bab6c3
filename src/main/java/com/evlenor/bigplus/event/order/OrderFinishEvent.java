/*
 * Carries no data, so its meaning rests wholly on type.
 */
package com.evlenor.bigplus.event.order;

public class OrderFinishEvent {
}
