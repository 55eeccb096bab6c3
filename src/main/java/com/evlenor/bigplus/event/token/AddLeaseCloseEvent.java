/*
 * Declares no members; an instance holds no data, only its type.
 */
package com.evlenor.bigplus.event.token;

public class AddLeaseCloseEvent {

}
