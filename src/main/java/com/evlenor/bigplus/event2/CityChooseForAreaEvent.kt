/*
 * Holds the same nullable city name and id as CityChooseEvent, under a separate type.
 */
package com.evlenor.bigplus.event2

data class CityChooseForAreaEvent(val cityName: String?, val cityId: String?)
