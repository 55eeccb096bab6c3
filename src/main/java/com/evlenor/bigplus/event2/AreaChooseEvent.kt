/*
 * Carries a chosen city and area as nullable names and ids.
 */
package com.evlenor.bigplus.event2

data class AreaChooseEvent(val city: String?,
                           val cityId: String?,
                           val areaName: String?,
                           val areaIdReturn: String?) {
    /**
     * Replaces the generated toString; three of its labels are lowercase forms of the property
     * names.
     */
    override fun toString(): String =
        "AreaChooseEvent(city=$city, cityid=$cityId, areaname=$areaName, areaidreturn=$areaIdReturn)"
}
