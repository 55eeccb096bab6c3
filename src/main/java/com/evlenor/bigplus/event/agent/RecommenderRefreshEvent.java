/*
 * No fields or methods; receivers can match it only by class.
 */
package com.evlenor.bigplus.event.agent;

public class RecommenderRefreshEvent {
}
