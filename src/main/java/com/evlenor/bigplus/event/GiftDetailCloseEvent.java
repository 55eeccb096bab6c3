/*
 * Declares nothing, so it signals purely by being of this class.
 */
package com.evlenor.bigplus.event;

public class GiftDetailCloseEvent {
}
