/*
 * Tag with nullable name and id, plus a mutable selection flag that defaults to false.
 */
package com.evlenor.bigplus.entity.gift

data class HotTagBean(
        var tagName: String?,
        var tagId: String?,
        var isSelected: Boolean = false
)
