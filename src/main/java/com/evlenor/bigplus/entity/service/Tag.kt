/*
 * One tag record, tied to a building by buildId and a tag by tagId.
 */
package com.evlenor.bigplus.entity.service

import java.io.Serializable

data class Tag(
    var buildId: Long = 0L,
    var id: Long = 0L,
    var tagId: Long = 0L,
    var remark: String?,
    var tagName: String?
) : Serializable
