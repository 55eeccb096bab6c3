/*
 * Bare marker class: no fields, methods or constructor are declared here.
 */
package com.evlenor.bigplus.event.misc;

public class StartEvent {

}
