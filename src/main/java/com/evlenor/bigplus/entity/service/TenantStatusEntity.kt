/*
 * Mutable tenant status holder: a bare constructor gives status "00" and zero ids.
 */
package com.evlenor.bigplus.entity.service

data class TenantStatusEntity(var id: Long = 0, var status: String = "00", var tenantId: Long = 0)
