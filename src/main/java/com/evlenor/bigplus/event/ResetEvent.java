/*
 * No fields or methods are declared; the type itself is everything.
 */
package com.evlenor.bigplus.event;

public class ResetEvent {

}
