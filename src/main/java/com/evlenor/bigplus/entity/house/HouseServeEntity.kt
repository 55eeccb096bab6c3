/*
 * Serializable record of one service, linked to a building by buildId.
 */
package com.evlenor.bigplus.entity.house

import java.io.Serializable

data class HouseServeEntity(
        @JvmField var id: Long,
        @JvmField var buildId: Long,
        @JvmField var serviceCode: String?,
        @JvmField var serviceName: String?,
        @JvmField var remark: String?,
        @JvmField var icon: String?
) : Serializable
