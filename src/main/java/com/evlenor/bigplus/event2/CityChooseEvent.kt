/*
 * Carries a chosen city's name and id, both nullable.
 */
package com.evlenor.bigplus.event2

data class CityChooseEvent(val cityName: String?, val cityId: String?)
