/*
 * Base for a Baidu map layer. A subclass supplies the overlay options, and this class places them
 * on the map, keeps the resulting markers, fits the camera around them and reports zoom through a
 * callback. The constructor registers the layer as the map's marker click listener, so concrete
 * subclasses must implement onMarkerClick. zoomToFitMarkers reads the markers that addOverlays
 * stored, so addOverlays must run first.
 */
package com.evlenor.bigplus.weiget;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public abstract class MarkerLayer implements BaiduMap.OnMarkerClickListener {

    BaiduMap map = null;
    /**
     * Scratch list, refilled on each addOverlays and emptied by clearOverlays.
     */
    private List<OverlayOptions> pendingOptions = null;
    /**
     * Holds only overlays created from MarkerOptions; other overlay types are drawn but not kept
     * here.
     */
    List<Overlay> overlays = null;
    public Marker selectedMarker;
    public BitmapDescriptor markerIcon;
    public MarkerLayerCallback callback;


    public MarkerLayer(BaiduMap map, MarkerLayerCallback callback) {
        this.map = map;
        this.callback = callback;
        map.setOnMarkerClickListener(this);

        if (this.pendingOptions == null) {
            this.pendingOptions = new ArrayList<OverlayOptions>();
        }

        if (this.overlays == null) {
            this.overlays = new ArrayList<Overlay>();
        }
    }

    public abstract List<OverlayOptions> buildOverlayOptions();

    public void addOverlays() {
        if (this.map == null) {
            return;
        }

        // Clearing first makes each call replace the previous set instead of adding to it.
        this.clearOverlays();

        List<OverlayOptions> options = buildOverlayOptions();
        if (options != null) {
            pendingOptions.addAll(options);
        }

        Overlay overlay;
        for (OverlayOptions option : pendingOptions) {
            if (option instanceof MarkerOptions) {
                overlay = this.map.addOverlay(option);
                overlays.add(overlay);
            } else {
                overlay = this.map.addOverlay(option);
            }
        }
    }

    public void onZoomChanged() {
        if (this.callback != null) {
            if (this.map.getMapStatus() != null) {
                // The reported zoom is the map's zoom plus 0.5, so a map at level 14.0 is reported
                // as 14.5.
                this.callback.onZoom(this.map.getMapStatus().zoom + 0.5f);
            }
        }
    }

    //移除所有覆盖物
    public final void clearOverlays() {
        if (this.map == null) {
            return;
        }

        // map.clear drops every overlay from the map, including the untracked non-marker ones,
        // before the tracked list is emptied.
        this.map.clear();
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        pendingOptions.clear();
        overlays.clear();
    }

    //缩放地图以显示所有标记，只有一个标记时缩放至层级14
    public void zoomToFitMarkers(View infoView) {
        if (this.map == null) {
            return;
        }
        if (overlays.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            Marker marker;
            for (Overlay overlay : overlays) {
                if (overlay instanceof Marker) {
                    marker = (Marker) overlay;
                    builder.include(marker.getPosition());
                }
            }
            this.map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
            // With exactly one tracked overlay the zoom is set to a fixed 14. With several, the
            // fitted zoom is pulled back by 0.4, so 15.0 becomes 14.6 and onZoom then receives
            // 15.1.
            if (overlays.size() == 1) {
                this.map.setMapStatus(MapStatusUpdateFactory.zoomTo(14.0f));
            } else if (this.map.getMapStatus() != null) {
                this.map.setMapStatus(MapStatusUpdateFactory.zoomTo(this.map.getMapStatus().zoom - (float) (0.4)));
            }
            onZoomChanged();
        }
        // Fires even when no markers exist and the camera was not moved.
        if (this.callback != null) {
                this.callback.onBoundsFitted();
        }
    }

    interface MarkerLayerCallback {

        public View getInfoView(int poiIndex);

        void onMarkerSelected(int type, int position);

        //地图变化
        void onZoom(float zoom);

        void onBoundsFitted();

    }
}
