/*
 * Extends CommonView for map-based house browsing: it receives county matches for a map item,
 * mode-dependent markers, and paged rent lists.
 */
package com.evlenor.bigplus.request;

import com.evlenor.bigplus.base.mvp.CommonView;
import com.evlenor.bigplus.entity.house.CountyHouseEntity;
import com.evlenor.bigplus.entity.house.RentListEntity;
import com.evlenor.bigplus.weiget.HouseMapView;

import java.util.List;

public interface HouseMapListView extends CommonView {
    /**
     * Exposes the view's own HouseMapView, so callers can reach the map widget itself and not only
     * push data to it.
     */
    HouseMapView getView();

    void showCountyHouses(int mode, List<CountyHouseEntity> matchedHouses, HouseMapView.MapItem item);

    void showMapMarkers(int mode, List<HouseMapView.MapItem> mapItems);

    void showRentList(List<RentListEntity> rentListEntities, int page, boolean hasMore);
}
