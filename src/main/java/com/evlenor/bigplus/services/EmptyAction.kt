/*
 * Singleton no-op RxJava Action for subscribers that ignore completion.
 */
package com.evlenor.bigplus.services

import io.reactivex.functions.Action

object EmptyAction : Action{
    override fun run() {

    }
}
