/*
 * RxJava error consumer that discards every Throwable it receives, so a failed stream simply ends
 * without feedback.
 */
package com.evlenor.bigplus.ui.activity.mine

import io.reactivex.functions.Consumer

internal class IgnoreErrorConsumer : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        // ignore
    }

    companion object {
        val instance = IgnoreErrorConsumer()
    }
}
