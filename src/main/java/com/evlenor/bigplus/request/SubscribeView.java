/*
 * Extends CommonView for a paged MySubscribeEntity list with hasMore and page, a code-and-message
 * error, and removal of a single item.
 */
package com.evlenor.bigplus.request;

import com.evlenor.bigplus.base.mvp.CommonView;
import com.evlenor.bigplus.entity.house.MySubscribeEntity;

import java.util.List;

public interface SubscribeView extends CommonView {
    void showSubscribeError(String code, String message);

    void showSubscribes(List<MySubscribeEntity> subscribeEntities, boolean hasMore, int page);

    void removeSubscribeItem(MySubscribeEntity mySubscribeEntity);
}
