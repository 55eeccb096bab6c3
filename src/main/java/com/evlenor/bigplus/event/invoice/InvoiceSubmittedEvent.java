/*
 * Empty class; its type is the whole message it carries.
 */
package com.evlenor.bigplus.event.invoice;

public class InvoiceSubmittedEvent {
}
