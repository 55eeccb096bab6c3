/*
 * Holds one vote option as a Serializable value; content and name must always be passed, other
 * fields default to zero or false, and only isSelected can change.
 */
package com.evlenor.bigplus.entity.young

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class VoteOption(
    val content: String?,
    val createdBy: Long = 0,
    val creationDate: Long = 0,
    val id: Long = 0,
    val lastUpdateDate: Long = 0,
    val lastUpdatedBy: Long = 0,
    val name: String?,
    val owCity: Int = 0,
    val ratio: Int = 0,
    var isSelected : Boolean = false,
    val reorder: Int = 0,
    val ticketNum: Int = 0,
    val voidFlag: Int = 0,
    val voteId: Long = 0
):Serializable
