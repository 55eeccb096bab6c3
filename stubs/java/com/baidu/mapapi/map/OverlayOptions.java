// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.OverlayOptions): what to draw; BaiduMap.addOverlay turns it into an Overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
