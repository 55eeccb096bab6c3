/*
 * Turns a SuggestionSearchOption into named string values for a suggestion request. These are the
 * keyword, the region, an optional location, the city-limit flag and two fixed values. The
 * constructor does this once, through the private a method.
 */
package com.baidu.platform.core.f;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.platform.base.e;
import com.baidu.platform.comapi.util.CoordTrans;

public class d extends e {
    public d(SuggestionSearchOption suggestionSearchOption) {
        a(suggestionSearchOption);
    }

    private void a(SuggestionSearchOption suggestionSearchOption) {
        a.a("q", suggestionSearchOption.mKeyword);
        a.a("region", suggestionSearchOption.mCity);
        if (suggestionSearchOption.mLocation != null) {
            LatLng latLng = new LatLng(suggestionSearchOption.mLocation.latitude, suggestionSearchOption.mLocation.longitude);
            // When the SDK works in GCJ-02, the point is converted to Baidu coordinates first;
            // other coordinate types are sent unchanged.
            if (SDKInitializer.getCoordType() == CoordType.GCJ02) {
                latLng = CoordTrans.gcjToBaidu(latLng);
            }
            // Latitude comes first, so latitude 39.9 and longitude 116.4 are sent as "39.9,116.4".
            a.a("location", latLng.latitude + "," + latLng.longitude);
        }
        a.a("city_limit", suggestionSearchOption.mCityLimit ? "true" : "false");
        a.a("from", "android_map_sdk");
        a.a("output", "json");
    }

    @Override
    public String a(com.baidu.platform.domain.c_2 domain) {
        return domain.d();
    }
}
