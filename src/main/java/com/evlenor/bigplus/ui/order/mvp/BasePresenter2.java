/*
 * Holds the attached view, which is null before attachView and after detachView.
 */
package com.evlenor.bigplus.ui.order.mvp;

public abstract class BasePresenter2<T extends MvpView> {

    protected T view;

    public void attachView(T view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
