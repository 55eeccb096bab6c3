// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener): receives geocoding results.
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
