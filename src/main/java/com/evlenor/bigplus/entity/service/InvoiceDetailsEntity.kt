/*
 * Holds one invoice's details as a data class. Its @JvmField properties appear to Java as public
 * fields with no getters or setters. Unlike the other entities in this document, it does not
 * implement Serializable.
 */
package com.evlenor.bigplus.entity.service

import java.math.BigDecimal

/**
 * Only id and invoiceAmount have defaults, so positional calls must still pass them, while named
 * calls may omit them. Only rentMailBox and rentPhone accept null.
 */
data class InvoiceDetailsEntity(
    @JvmField var id: Long= 0,
    @JvmField var invoiceAmount: BigDecimal = BigDecimal(0),
    @JvmField var invoiceContent: String,
    @JvmField var invoiceDate: String,
    @JvmField var invoiceHost: String,
    @JvmField var invoiceType: String,
    @JvmField var remark: String,
    @JvmField var serialNumber: String,
    @JvmField var status: String,
    @JvmField var invoiceNumber: String,
    @JvmField var invoiceCode: String,
    @JvmField var invoiceCategory: String,
    @JvmField var invoiceRemark: String,
    @JvmField var invoiceUseType: String,
    @JvmField var billPeriod: Long,
    @JvmField var contractCode: String,
    @JvmField var contractId: Long,
    @JvmField var hostType: String,
    @JvmField var houseFullName: String,
    @JvmField var sendAddress: String,
    @JvmField var rentMailBox: String?,
    @JvmField var rentPhone: String?
)
