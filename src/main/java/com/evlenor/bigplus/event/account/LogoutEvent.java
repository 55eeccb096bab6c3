/*
 * Carries no data; one instance is as good as another.
 */
package com.evlenor.bigplus.event.account;

public class LogoutEvent {
}
