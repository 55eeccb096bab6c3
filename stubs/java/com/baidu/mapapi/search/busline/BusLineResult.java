// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.busline.BusLineResult): a bus or subway line found by a search.
package com.baidu.mapapi.search.busline;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class BusLineResult extends SearchResult {
    private final List<BusStation> stations = new ArrayList<>();
    private final List<BusStep> steps = new ArrayList<>();

    public List<BusStation> getStations() {
        return stations;
    }

    public List<BusStep> getSteps() {
        return steps;
    }

    public static class BusStation {
        private LatLng location;

        public LatLng getLocation() {
            return location;
        }
    }

    public static class BusStep extends RouteStep {
    }
}
