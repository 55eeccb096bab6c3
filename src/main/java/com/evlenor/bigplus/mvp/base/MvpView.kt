package com.evlenor.bigplus.mvp.base

/**
 * @desc: mvp View 基类
 */

interface MvpView<T> {
    /**
     * Presenters call this from their constructor so the view can later destroy them.
     */
    fun attachPresenter(presenter: T)
}
