// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.busline.BusLineSearchOption): which line to look up.
package com.baidu.mapapi.search.busline;

public class BusLineSearchOption {
    public String mCity;
    public String mUid;

    public BusLineSearchOption city(String city) {
        mCity = city;
        return this;
    }

    public BusLineSearchOption uid(String uid) {
        mUid = uid;
        return this;
    }
}
