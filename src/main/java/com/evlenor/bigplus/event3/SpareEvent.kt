/*
 * Empty class that declares no members, so its instances hold no state.
 */
package com.evlenor.bigplus.event3

class SpareEvent
