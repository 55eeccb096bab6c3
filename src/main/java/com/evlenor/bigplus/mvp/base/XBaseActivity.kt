/*
 * Keeps the presenter that attaches itself and calls its destroy after the activity's own
 * onDestroy, so subclasses need no teardown code for it.
 */
package com.evlenor.bigplus.mvp.base

import com.evlenor.bigplus.ui.base.BaseActivity

abstract class XBaseActivity : BaseActivity(), MvpView<BasePresenter2> {
    private  var presenter: BasePresenter2? = null
    override fun attachPresenter(presenter: BasePresenter2) {
        this.presenter = presenter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null-safe because a subclass may never have a presenter attach.
        presenter?.destroy()
    }
}
