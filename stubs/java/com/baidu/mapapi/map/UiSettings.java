// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.UiSettings): which gestures and controls the map allows.
package com.baidu.mapapi.map;

/**
 * The setters only store flags, and no gesture is handled, unlike the SDK, where they switch the
 * map's gestures and compass.
 */
public final class UiSettings {
    boolean compassEnabled;
    boolean overlookingGesturesEnabled = true;
    boolean rotateGesturesEnabled = true;
    boolean scrollGesturesEnabled = true;
    boolean zoomGesturesEnabled = true;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGesturesEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }
}
