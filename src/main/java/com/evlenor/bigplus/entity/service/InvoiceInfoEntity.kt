package com.evlenor.bigplus.entity.service

import java.io.Serializable
import java.math.BigDecimal

/**
 *  发票信息实体类
 */
data class InvoiceInfoEntity(
        var receiptId: Long,
        var invoiceAmount: BigDecimal = BigDecimal(0),
        var invoiceContent: String?,
        var hostType: String?,
        var invoiceHost: String?,
        var rentPhone: String?,
        var rentMailBox: String?,
        var invoiceType: String?,
        var customerType: String?,
        var sendAddress: String?,
        var invoiceUseType: String?,
        var isOpenInvoice: String?,
        var gmfmc: String?,
        var gmfNsrsbh: String?,
        var gmfDz: String?,
        var gmfDh: String?,
        var gmfYh: String?,
        var gmfZh: String?,
        var depositBankAccount: String?,
        var depositBankName: String?,
        var mobileNum: String?,
        var taxpayerCode: String?,
        var invoiceAddress: String?
) : Serializable
