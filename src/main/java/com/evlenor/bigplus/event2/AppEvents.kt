/*
 * Empty class with no properties, so its instances hold no state.
 */
package com.evlenor.bigplus.event2

class AppEvents
