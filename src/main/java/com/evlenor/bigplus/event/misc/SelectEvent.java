/*
 * Holds nothing and declares nothing beyond what Object already provides.
 */
package com.evlenor.bigplus.event.misc;

public class SelectEvent {

}
