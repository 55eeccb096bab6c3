// Stand-in for the Baidu Map SDK (com.baidu.mapapi.SDKInitializer): SDK set-up, nothing to initialise here.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static CoordType sCoordType = CoordType.BD09LL;

    public static void initialize(Context context) {
    }

    public static void setHttpsEnable(boolean enable) {
    }

    public static void setCoordType(CoordType coordType) {
        sCoordType = coordType;
    }

    public static CoordType getCoordType() {
        return sCoordType;
    }
}
