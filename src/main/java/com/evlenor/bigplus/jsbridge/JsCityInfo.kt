/*
 * Holds nullable city strings. @Keep stops code shrinking from removing or renaming the class.
 */
package com.evlenor.bigplus.jsbridge

import androidx.annotation.Keep

@Keep
data class JsCityInfo(
    val city: String?,
    val cityCode: String?,
    val cityId: String?,
    val latitude: String?,
    val longitude: String?
)
