/*
 * Wraps a list of vote activities with a currentDate defaulting to 0.
 */
package com.evlenor.bigplus.entity.young

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class VoteEntity(
    val activityList: MutableList<VoteActivity>,
    val currentDate: Long = 0L
) : Serializable
