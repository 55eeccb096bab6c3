/*
 * Holds address parts and coordinates, all as nullable strings; no field has a default, so each
 * must be passed.
 */
package com.evlenor.bigplus.jsbridge

import androidx.annotation.Keep

@Keep
data class GPSLocationInfo (
    val country: String?,
    val province: String?,
    val city: String?,
    val cityCode: String?,
    val area: String?,
    val street: String?,
    val address: String?,
    val latitude: String?,
    val longitude: String?
)
