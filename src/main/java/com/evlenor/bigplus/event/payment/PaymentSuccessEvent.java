/*
 * Holds no values, so every instance carries identical meaning.
 */
package com.evlenor.bigplus.event.payment;

public class PaymentSuccessEvent {
}
