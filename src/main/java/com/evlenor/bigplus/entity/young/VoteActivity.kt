/*
 * Holds one vote activity as an immutable record: its apply and vote settings, city, department,
 * principal, start and end dates, sharing text, listed users and totals.
 */
package com.evlenor.bigplus.entity.young

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The two configuration objects and userList have no defaults and must be passed; numeric fields
 * default to 0, but each String? field still needs an argument, possibly null.
 */
@Keep
data class VoteActivity(
    val activityConfigureApply: ActivityConfigureApply,
    val activityConfigureVote: ActivityConfigureVote,
    val activityTypeId: Long = 0L,
    val activityTypeName: String?,
    val approveFlag: Boolean = false,
    val cityCode: String?,
    val cityId: String?,
    val cityName: String?,
    val count: Int = 0,
    val createdBy: Long = 0L,
    val createdByName: String?,
    val creationDate: Long = 0L,
    val deptId: Long = 0L,
    val deptName: String?,
    val endDate: Long = 0L,
    val id: Long = 0L,
    val imgUrl: String?,
    val lastUpdateDate: Long = 0L,
    val lastUpdatedBy: Long = 0L,
    val owCity: Int = 0,
    val principal: String?,
    val principalId: Long = 0L,
    val shareImageUrl: String?,
    val shareSummary: String?,
    val shareTitle: String?,
    val shelfId: Long = 0L,
    val shelfName: String?,
    val sourceChannel: Int = 0,
    val startDate: Long = 0L,
    val status: String?,
    val theme: String?,
    val userList: MutableList<User>,
    val userTotal: Int = 0,
    val voidFlag: Int = 0,
    val voteTotal: Int = 0
):Serializable
