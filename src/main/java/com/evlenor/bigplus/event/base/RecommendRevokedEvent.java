/*
 * Has an empty body, so instances carry no fields or behaviour.
 */
package com.evlenor.bigplus.event.base;

public class RecommendRevokedEvent {

}
