// Stand-in for the Baidu Map SDK (com.baidu.mapapi.model.inner.GeoPoint): a point in map units (only named by the app).
package com.baidu.mapapi.model.inner;

public class GeoPoint {
}
