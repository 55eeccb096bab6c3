/*
 * Declares nothing, so it signals through its type alone.
 */
package com.evlenor.bigplus.event.message;

public class MessageUpdateEvent {
}
