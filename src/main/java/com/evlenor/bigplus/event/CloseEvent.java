/*
 * Has no fields or behaviour; its class identity is its only content.
 */
package com.evlenor.bigplus.event;

public class CloseEvent {

}
