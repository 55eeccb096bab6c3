/*
 * No members at all; the class name is its sole content.
 */
package com.evlenor.bigplus.event.misc;

public class PauseEvent {

}
