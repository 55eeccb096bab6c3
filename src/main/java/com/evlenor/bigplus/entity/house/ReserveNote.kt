/*
 * Read-only note with a segment title, note title and content, all nullable.
 */
package com.evlenor.bigplus.entity.house

data class ReserveNote(
        val segmentTitle: String?,
        val noteTitle: String?,
        val noteContent: String?
)
