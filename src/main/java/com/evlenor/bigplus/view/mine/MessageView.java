/*
 * Paged message list with hasMore and isRefresh, plus a single-message callback; list and
 * single-message failures arrive on separate callbacks.
 */
package com.evlenor.bigplus.view.mine;

import com.evlenor.bigplus.entity.mine.MyMessageEntity;

import java.util.List;

public interface MessageView {
    void showMessages(List<MyMessageEntity> list, boolean hasMore, boolean isRefresh);

    void onLoadFail(String code, String msg);

    void showMessage(MyMessageEntity entity);


    void onMessageFail(String code, String msg);
}
