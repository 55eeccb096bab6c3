/*
 * Extends CommonView for a paged MyReserveEntity list with hasMore and page, two separate
 * code-and-message failure callbacks, and a ConfirmCollectionEntity result.
 */
package com.evlenor.bigplus.request;

import com.evlenor.bigplus.base.mvp.CommonView;
import com.evlenor.bigplus.entity.house.MyReserveEntity;
import com.evlenor.bigplus.entity.service.ConfirmCollectionEntity;

import java.util.List;

public interface ReserveListView extends CommonView {
    void showReserves(List<MyReserveEntity> myReserveEntities, boolean hasMore, int page);

    void showReserveError(String code, String message);

    void showReserveFailure(String code, String message);

    void showConfirmCollection(ConfirmCollectionEntity confirmCollectionEntity);
}
