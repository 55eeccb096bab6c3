/*
 * A no-op RxJava Action, used where an onComplete callback is required.
 */
package com.evlenor.bigplus.ui.activity.service

import io.reactivex.functions.Action

internal object EmptyAction : Action {
    override fun run() {

    }
}
