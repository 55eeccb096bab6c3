/*
 * Generic MvpView splitting results into showItems and showMore callbacks, with a message-only
 * error.
 */
package com.evlenor.bigplus.view.mine;

import com.evlenor.bigplus.ui.order.mvp.MvpView;

public interface PagedListView<T> extends MvpView {
    void showItems(T entity);

    void showMore(T entity);

    void onLoadError(String msg);
}
