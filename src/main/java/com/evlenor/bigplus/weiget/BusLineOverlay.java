/*
 * Draws a bus line on a Baidu map. buildOverlayOptions joins the way points of every step into one
 * polyline and turns each positioned entry of the marker data into a view-based marker. While
 * doing so it builds a bounding box over all stations and those markers. zoomToFitMarkers then
 * moves the map to that box, so the bus line and marker data must be set, and options built,
 * before zooming. Clicking a marker swaps its icon for an info view from the callback, after first
 * restoring the icon of the previous selection.
 */
package com.evlenor.bigplus.weiget;

import android.graphics.Color;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.busline.BusLineResult;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BusLineOverlay extends MarkerLayer {

    private BusLineResult busLine = null;

    /**
     * Set only by buildOverlayOptions. It stays null until a build with non-null stations has run,
     * and zoomToFitMarkers reads it.
     */
    public LatLngBounds bounds;
    /**
     * Each entry holds a LatLng under the key LatLng and a View under the key View; the view is
     * rendered into the marker icon.
     */
    private List<HashMap<String, Object>> markerData;

    @Override
    public List<OverlayOptions> buildOverlayOptions() {
        // Without stations there is nothing to frame, so null is returned and bounds keeps its
        // previous value.
        if (busLine == null || busLine.getStations() == null) {
            return null;
        }
        List<OverlayOptions> optionsList = new ArrayList<>();
        List<LatLng> points = new ArrayList<LatLng>();

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (BusLineResult.BusStation st : busLine.getStations()) {
            builder.include(st.getLocation());
        }
        for (RouteStep step : busLine.getSteps()) {
            if (step.getWayPoints() != null) {
                points.addAll(step.getWayPoints());
            }
        }
        // Alpha 0xB2 is 178 of 255, about 70% opaque, so the map stays visible under the line.
        if (points.size() > 0) {
            OverlayOptions ooPolyline = new PolylineOptions().width(10).color(Color.argb(0xB2, 0xEE, 0x5A, 0x69))
                    .zIndex(0).points(points);
            optionsList.add(ooPolyline);
        }
        if (markerData != null && markerData.size() > 0) {
            for (HashMap<String, Object> marker : markerData) {
                // Entries without a position are skipped, so after a skipped entry the positions
                // in the returned list no longer match markerData positions; a polyline, when
                // present, also sits ahead of the markers.
                if (marker.get("LatLng") != null) {
                    builder.include((LatLng) marker.get("LatLng"));
                    OverlayOptions overlayOptions = new MarkerOptions().position((LatLng) marker.get("LatLng"))
                            .icon(BitmapDescriptorFactory.fromView((View) marker.get("View")));
                    optionsList.add(overlayOptions);
                }
            }
        }

        bounds = builder.build();
        return optionsList;
    }

    @Override
    public void zoomToFitMarkers(View root) {
        if (map == null) {
            return;
        }

        // Fits to the box from the last build rather than recomputing it, then reports the zoom
        // change and the finished fit.
        map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
        onZoomChanged();

        if (callback != null) {
            callback.onBoundsFitted();
        }
    }

    public void resetSelectedMarker() {
        if (selectedMarker != null && markerIcon != null) {
            selectedMarker.setIcon(markerIcon);
            selectedMarker = null;
        }
    }

    public BusLineOverlay(BaiduMap map, MarkerLayer.MarkerLayerCallback callback) {
        super(map, callback);
    }

    public void setBusLine(BusLineResult busLineResult) {
        this.busLine = busLineResult;
    }

    public void setMarkerData(List<HashMap<String, Object>> markerData) {
        this.markerData = markerData;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only markers held by this layer react. The previous selection's icon is restored before
        // the new marker's icon is saved, so clicking the same marker twice still saves its
        // original icon.
        if (overlays.contains(marker)) {
            resetSelectedMarker();
            selectedMarker = marker;
            markerIcon = marker.getIcon();
            marker.setToTop();
            int index = overlays.indexOf(marker);
            marker.setIcon(BitmapDescriptorFactory.fromView(callback.getInfoView(index)));
            callback.onMarkerSelected(4, index);
        }
        // The click is reported as handled whether or not the marker belongs to this layer.
        return true;
    }
}
