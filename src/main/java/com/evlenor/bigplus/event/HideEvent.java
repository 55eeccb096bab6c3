/*
 * Holds no data and defines no methods beyond the inherited defaults.
 */
package com.evlenor.bigplus.event;

public class HideEvent {

}
