// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.busline.OnGetBusLineSearchResultListener): receives a bus line search result.
package com.baidu.mapapi.search.busline;

public interface OnGetBusLineSearchResultListener {
    void onGetBusLineResult(BusLineResult result);
}
