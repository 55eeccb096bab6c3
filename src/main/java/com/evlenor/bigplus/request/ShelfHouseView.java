/*
 * Extends CommonView for a paged ShelfHouseEntity list with its size and hasMore flag, or an error
 * carrying an init flag.
 */
package com.evlenor.bigplus.request;

import com.evlenor.bigplus.base.mvp.CommonView;
import com.evlenor.bigplus.entity.house.ShelfHouseEntity;

import java.util.List;

public interface ShelfHouseView extends CommonView {
    void showShelfHouses(List<ShelfHouseEntity> shelfHouseEntities, int size, boolean hasMore);

    void showShelfError(String code, String message, boolean init);
}
