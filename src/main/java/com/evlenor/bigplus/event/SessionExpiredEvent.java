/*
 * Has no fields; any instance serves, since only its class matters.
 */
package com.evlenor.bigplus.event;

public class SessionExpiredEvent {
}
