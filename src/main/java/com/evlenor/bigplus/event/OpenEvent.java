/*
 * Stateless marker type: no fields, no constructor logic, no methods declared.
 */
package com.evlenor.bigplus.event;

public class OpenEvent {

}
