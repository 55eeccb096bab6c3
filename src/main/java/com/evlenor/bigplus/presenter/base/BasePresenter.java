/*
 * Holds a single view reference for a presenter. attachView sets it, detachView sets it back to
 * null, and getView returns whatever is currently held, so callers must expect null after a
 * detach.
 */
package com.evlenor.bigplus.presenter.base;

import com.evlenor.bigplus.base.mvp.CommonView;

public class BasePresenter<T extends CommonView> {

	protected T view;

	public void attachView(T mvpView) {
		this.view = mvpView;
	}

	public void detachView() {
		this.view = null;
	}

	public T getView() {
		return view;
	}

	public static class MvpViewNotAttachedException extends RuntimeException {
		public MvpViewNotAttachedException() {
			super("Please call IPresenter.attachView(MvpView) before" + " requesting data to the IPresenter");
		}
	}
}
