/*
 * Declares nothing; instances hold no state beyond their runtime class.
 */
package com.evlenor.bigplus.event;

public class ShowEvent {

}
