/*
 * Holds one store listing's display fields, with tags both as text and as Tag objects.
 */
package com.evlenor.bigplus.entity.service

import java.io.Serializable

/**
 * Serializing also writes tagList, so Tag must stay Serializable.
 */
data class StoreEntity(
    var buildId: Long = 0L,
    var cImageUrl: String?, //图片
    var buildAlias: String?, //名称
    var distance: String?, //距离
    var price: Double = 0.0,
    var tagNames: String?, //标签
    var houseTypeNumber: Int = 0,
    var tagList: List<Tag>,
    var propertyType: String?
) : Serializable
