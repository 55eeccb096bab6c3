/*
 * Lets a screen tell its presenter to release resources when it closes.
 */
package com.evlenor.bigplus.mvp.base

interface BasePresenter2 {
    fun destroy()
}
