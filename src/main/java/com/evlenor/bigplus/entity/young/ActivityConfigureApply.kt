/*
 * Immutable settings for an activity, with audit ids and times, a fee, and field lists stored as
 * strings.
 */
package com.evlenor.bigplus.entity.young

import androidx.annotation.Keep

import java.io.Serializable

/**
 * Nullable Strings have no defaults, so callers must pass them, even as null. Serializable lets
 * Java serialization write it, so every field must stay serializable.
 */
@Keep
data class ActivityConfigureApply(val activityId: Long = 0, val createdBy : Long = 0,
                             val creationDate : Long = 0, val displayFields : String?,
                             val fee : Double = 0.0, val id : Long = 0, val isRepeat : String?,
                             val lastUpdateDate : Long = 0, val lastUpdatedBy : Long = 0,
                             val owCity : Int = 0, val requiredFields : String?,
                             val voidFlag : Int = 0) : Serializable
