/*
 * Mutable Serializable holder for three nullable strings: hpType, webUrl and msgId.
 */
package com.evlenor.bigplus.entity.others

import java.io.Serializable

data class PayLoad(
    var hpType: String?,
    var webUrl: String?,
    var msgId: String?
) : Serializable
