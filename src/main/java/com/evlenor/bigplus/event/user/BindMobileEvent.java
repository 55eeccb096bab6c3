/*
 * Has no fields; creating one requires no arguments at all.
 */
package com.evlenor.bigplus.event.user;

public class BindMobileEvent {
}
