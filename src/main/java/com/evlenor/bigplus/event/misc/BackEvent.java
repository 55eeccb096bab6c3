/*
 * Contains no members; one instance is indistinguishable from any other.
 */
package com.evlenor.bigplus.event.misc;

public class BackEvent {

}
