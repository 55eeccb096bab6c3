// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.core.RouteStep): one leg of a route.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class RouteStep {
    protected List<LatLng> mWayPoints;

    public List<LatLng> getWayPoints() {
        return mWayPoints;
    }
}
