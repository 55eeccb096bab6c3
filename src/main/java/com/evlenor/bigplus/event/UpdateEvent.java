/*
 * Memberless class; the only information an instance holds is its type.
 */
package com.evlenor.bigplus.event;

public class UpdateEvent {

}
