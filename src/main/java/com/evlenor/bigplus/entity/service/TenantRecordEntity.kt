/*
 * Immutable record of one tenant under a contract and customer.
 */
package com.evlenor.bigplus.entity.service

import androidx.annotation.Keep

@Keep
data class TenantRecordEntity(val contractId: Long = 0, val customerId: Long = 0, val fullName: String?, val gender : String?, val mobileNum : String?, val sign : String?, val status : String?, val message : String?, val tenantId : Long = 0)
