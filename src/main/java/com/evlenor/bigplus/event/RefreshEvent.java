/*
 * Contains nothing; instances differ from other types only by class.
 */
package com.evlenor.bigplus.event;

public class RefreshEvent {

}
