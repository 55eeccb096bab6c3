/*
 * Carries two non-null integer totals, assistanceTotal and signContractTotal, as a mutable
 * Serializable data holder.
 */
package com.evlenor.bigplus.entity.mine

import java.io.Serializable

data class MyCouponDetail(
    var assistanceTotal: Int,
    var signContractTotal: Int
) : Serializable
