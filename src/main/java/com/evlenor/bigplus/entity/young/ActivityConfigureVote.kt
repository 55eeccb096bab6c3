/*
 * Holds one vote configuration with its option and selected-option lists as an immutable,
 * Java-serializable value.
 */
package com.evlenor.bigplus.entity.young

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Callers must pass createdBy, every nullable string and both lists, while the other numbers
 * default to zero.
 */
@Keep
data class ActivityConfigureVote(
    val activityId: Long = 0L,
    val createdBy: Long,
    val creationDate: Long = 0L,
    val frequency: String?,
    val frequencyLimit: Int = 0,
    val id: Long = 0L,
    val isRepeat: String?,
    val lastUpdateDate: Long = 0L,
    val lastUpdatedBy: Long = 0L,
    val moreLimit: Int = 0,
    val name: String?,
    val owCity: Int = 0,
    val totalLimit: Int = 0,
    val type: String?,
    val voidFlag: Int = 0,
    val voteFlag: Int = 0,
    val voteOptions: List<VoteOption>,
    val selectedVoteOptions: List<VoteOption>
) : Serializable
