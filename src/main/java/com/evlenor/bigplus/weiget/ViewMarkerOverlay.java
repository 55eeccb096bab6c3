/*
 * Turns a list of marker data maps into Baidu marker options and reports taps. Each map supplies a
 * LatLng under the key LatLng and a View under the key View, which is rendered into the marker's
 * bitmap icon. Entries without a position are skipped. Taps on markers held by this layer go to
 * the callback with the fixed value 1 and the marker's index in the inherited overlays collection.
 */
package com.evlenor.bigplus.weiget;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewMarkerOverlay extends MarkerLayer {
    private List<HashMap<String, Object>> markerData;

    public ViewMarkerOverlay(BaiduMap map, MarkerLayer.MarkerLayerCallback callback) {
        super(map, callback);
    }

    @Override
    public List<OverlayOptions> buildOverlayOptions() {

        // Null or empty data gives null rather than an empty list.
        if (markerData == null || markerData.size() == 0) {
            return null;
        }
        List<OverlayOptions> optionsList = new ArrayList<>();
        for (HashMap<String, Object> marker : markerData) {
            if (marker.get("LatLng") != null) {
                OverlayOptions overlayOptions = new MarkerOptions().position((LatLng) marker.get("LatLng"))
                        .icon(BitmapDescriptorFactory.fromView((View) marker.get("View")));
                optionsList.add(overlayOptions);
            }
        }
        return optionsList;
    }

    public void setMarkerData(List<HashMap<String, Object>> markerData) {
        this.markerData = markerData;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (overlays.contains(marker)) {
            callback.onMarkerSelected(1, overlays.indexOf(marker));
        }
        // Returns true for every marker, including those outside this layer.
        return true;
    }
}
