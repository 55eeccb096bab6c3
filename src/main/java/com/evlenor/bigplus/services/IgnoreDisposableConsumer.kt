/*
 * Singleton no-op RxJava Consumer that discards the received Disposable.
 */
package com.evlenor.bigplus.services

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

object IgnoreDisposableConsumer : Consumer<Disposable>{
    override fun accept(t: Disposable) {
    }
}
