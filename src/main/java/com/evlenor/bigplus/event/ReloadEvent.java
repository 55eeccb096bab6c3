/*
 * Bare class with no members, so an instance carries no values.
 */
package com.evlenor.bigplus.event;

public class ReloadEvent {

}
