/*
 * Holds no data, so any instance is interchangeable with another.
 */
package com.evlenor.bigplus.event.login;

public class LoginEvent {
}
