/*
 * Supplies an RxJava Action whose run does nothing, for an unused callback.
 */
package com.evlenor.bigplus.ui.activity.life

import io.reactivex.functions.Action

object NoOpAction : Action {
    override fun run() = Unit
}
