/*
 * Empty class: an instance carries no data beyond its type.
 */
package com.evlenor.bigplus.tracking;

public class LifeRefreshEvent {

}
