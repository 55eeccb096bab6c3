/*
 * Turns two text values into one Boolean for RxJava pairing: true only when both hold at least one
 * character, so " " counts as filled while "" does not.
 */
package com.evlenor.bigplus.ui.activity.mine

import android.text.TextUtils
import io.reactivex.functions.BiFunction

internal class NonEmptyPairPredicate : BiFunction<CharSequence, CharSequence, Boolean> {
    fun isBothNotEmpty(t1: CharSequence, t2: CharSequence): Boolean {
        return !TextUtils.isEmpty(t1) && !TextUtils.isEmpty(t2)
    }

    @Throws(Exception::class)
    override fun apply(t1: CharSequence, t2: CharSequence): Boolean {
        return isBothNotEmpty(t1, t2)
    }

    companion object {
        val instance = NonEmptyPairPredicate()
    }
}
