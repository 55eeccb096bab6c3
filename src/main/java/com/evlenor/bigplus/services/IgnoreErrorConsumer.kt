/*
 * Singleton RxJava Consumer that swallows errors, so failures vanish silently.
 */
package com.evlenor.bigplus.services

import io.reactivex.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable>{
    override fun accept(t: Throwable) {
    }
}
