// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.BaiduMap): the map model behind a MapView: overlays, status and listeners (nothing is rendered).
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChangeStart(MapStatus mapStatus, int reason);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus mapStatus = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private float minZoom = 4f;
    private float maxZoom = 21f;
    private boolean myLocationEnabled;
    private boolean loaded;
    private OnMapClickListener onMapClickListener;
    private OnMapStatusChangeListener onMapStatusChangeListener;
    private final List<OnMarkerClickListener> onMarkerClickListeners = new ArrayList<>();
    private OnMapLoadedCallback onMapLoadedCallback;

    public final Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    void toTop(Overlay overlay) {
        if (overlays.remove(overlay)) overlays.add(overlay);
    }

    public final void clear() {
        for (Overlay overlay : overlays) overlay.map = null;
        overlays.clear();
    }

    public final MapStatus getMapStatus() {
        return mapStatus;
    }

    public final void setMapStatus(MapStatusUpdate update) {
        if (update == null) return;
        mapStatus = update.applyTo(mapStatus, minZoom, maxZoom);
        final MapStatus status = mapStatus;
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener l = onMapStatusChangeListener;
                if (l == null) return;
                l.onMapStatusChangeStart(status);
                l.onMapStatusChangeStart(status, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
                l.onMapStatusChange(status);
                l.onMapStatusChangeFinish(status);
            }
        });
    }

    public final void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
        mapStatus = new MapStatus(mapStatus.target, Math.max(min, Math.min(max, mapStatus.zoom)));
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Only stores the flag, which nothing here reads; the SDK turns its location layer on or off.
     */
    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public final void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        onMapStatusChangeListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListeners.add(listener);
    }

    /** A tap on the marker at this overlay index (nothing is drawn to tap): every marker-click listener is told, in turn. */
    public final void performMarkerClick(int index) {
        for (OnMarkerClickListener l : onMarkerClickListeners) l.onMarkerClick((Marker) overlays.get(index));
    }

    public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
        if (loaded) notifyLoaded();
    }

    void onLoaded() {
        loaded = true;
        notifyLoaded();
    }

    private void notifyLoaded() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onMapLoadedCallback != null) onMapLoadedCallback.onMapLoaded();
            }
        });
    }
}
