package com.evlenor.bigplus.entity.service

import java.io.Serializable

/**
 *  发票图片实体类
 */
data class InvoicePictureEntity(
        var id: Long,
        var invoiceUrl: String?,
        var aliyunAddress: String?,
        var pdfPageCount: Int,
        var rentMailBox: String?
) : Serializable
