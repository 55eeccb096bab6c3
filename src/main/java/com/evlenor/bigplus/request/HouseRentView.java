/*
 * Extends CommonView as a view that callers also read from: they pull the current RentListRequest,
 * flex values and shelf houses, and onFilterChanged signals a filter change.
 */
package com.evlenor.bigplus.request;

import com.evlenor.bigplus.base.mvp.CommonView;
import com.evlenor.bigplus.entity.house.RentListRequest;
import com.evlenor.bigplus.entity.house.ShelfHouseEntity;
import com.evlenor.bigplus.entity.others.HouseFlexValuesEntity;

import java.util.List;

public interface HouseRentView extends CommonView {
    void onFilterChanged();

    RentListRequest getRentRequest();

    List<HouseFlexValuesEntity> getFlexValues();

    List<ShelfHouseEntity> getShelfHouses();
}
