/*
 * RxJava Action whose run does nothing, for completion slots that need no work.
 */
package com.evlenor.bigplus.ui.activity.mine

import io.reactivex.functions.Action

internal class NoOpAction : Action {
    @Throws(Exception::class)
    override fun run() {
    }

    companion object {
        val instance = NoOpAction()
    }
}
