/*
 * View callbacks for a paged list, with refresh and load-more results delivered as T.
 */
package com.evlenor.bigplus.ui.order;

import com.evlenor.bigplus.ui.order.mvp.MvpView;

public interface OrderListView<T> extends MvpView {

    void showRefreshList(T data);

    void showMoreList(T data);

    void showLoadMoreError(String msg);

}
