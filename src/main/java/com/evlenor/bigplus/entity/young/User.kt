/*
 * Holds one user's participation record for an activity as an immutable, Java-serializable value,
 * mostly nullable strings plus numeric ids and flags.
 */
package com.evlenor.bigplus.entity.young

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops shrinking from renaming it; only the nullable strings lack defaults, so confirm and
 * all ids and dates default to zero.
 */
@Keep
data class User(
    val activityId: Long = 0L,
    val activityShelvesId: Long = 0L,
    val activityType: String?,
    val approveDate: Long = 0L,
    val approveFlag: String?,
    val channel: String?,
    val confirm:Int = 0,//是否已确定参加(0：未确定参加，1：确定参加)
    val createdBy: Long = 0L,
    val creationDate: Long = 0L,
    val fullName: String?,
    val gender: String?,
    val id: Long = 0L,
    val idCard: String?,
    val idType: String?,
    val image: String?,
    val isRole: Int = 0,
    val lastUpdateDate: Long = 0L,
    val lastUpdatedBy: Long = 0L,
    val mobileNum: String?,
    val userId: Long = 0L,
    val voidFlag: Int = 0
):Serializable
