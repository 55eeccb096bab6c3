/*
 * Builds markers from the view-based marker data of ViewMarkerOverlay and highlights a tapped
 * marker. The tapped marker's icon is swapped for an info view from the callback, after the
 * previous pick's icon is restored. Zoom changes are reported half a level below the map's actual
 * zoom.
 */
package com.evlenor.bigplus.weiget;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;

public class SelectableMarkerOverlay extends ViewMarkerOverlay {

    public SelectableMarkerOverlay(BaiduMap map, MarkerLayer.MarkerLayerCallback callback) {
        super(map, callback);
    }

    @Override
    public void onZoomChanged() {
        if (callback != null && map.getMapStatus() != null) {
            // For example, a map zoom of 15 is reported as 14.5.
            callback.onZoom(map.getMapStatus().zoom - 0.5f);
        }
    }

    public void resetSelectedMarker() {
        if (selectedMarker != null && markerIcon != null) {
            selectedMarker.setIcon(markerIcon);
            selectedMarker = null;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (overlays.contains(marker)) {
            resetSelectedMarker();
            selectedMarker = marker;
            markerIcon = marker.getIcon();
            marker.setToTop();
            int index = overlays.indexOf(marker);
            // The icon saved just above is the one resetSelectedMarker restores on the next pick.
            marker.setIcon(BitmapDescriptorFactory.fromView(callback.getInfoView(index)));
            callback.onMarkerSelected(4, index);
        }
        return true;
    }
}
