/*
 * Empty class with no state, so only its type tells instances apart.
 */
package com.evlenor.bigplus.event;

public class ClearEvent {

}
