/*
 * Declares no fields or methods; an instance carries nothing beyond its type.
 */
package com.evlenor.bigplus.event;

public class ChangeEvent {

}
