/*
 * Fragment base that pairs a fragment with its presenter. bindViews creates and attaches the
 * presenter before it calls initData, so initData can already use it, and onDestroy detaches it.
 * createPresenter may return null, and then both the attach and the detach are skipped.
 */
package com.evlenor.bigplus.ui.order.mvp;

import com.evlenor.bigplus.ui.base.BaseFragment;

public abstract class BaseMvpFragment<T extends BasePresenter2> extends BaseFragment implements MvpView {

    protected T presenter;

    @Override
    protected void initViews() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void bindViews() {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initData();
    }

    protected abstract T createPresenter();

    protected abstract void initData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }



}
