/*
 * Mutable Serializable message with nullable title and content and an optional nested PayLoad.
 */
package com.evlenor.bigplus.entity.others

import java.io.Serializable

data class GTMessage(
    var title: String?,
    var content: String?,
    var payload: PayLoad?
) : Serializable
