/*
 * Empty RxJava Action for completion callbacks; run returns at once with no effect at all.
 */
package com.evlenor.bigplus.ui.activity.mine

import io.reactivex.functions.Action

internal class NoOpRunAction : Action {
    @Throws(Exception::class)
    override fun run() {
    }

    companion object {
        val instance = NoOpRunAction()
    }
}
