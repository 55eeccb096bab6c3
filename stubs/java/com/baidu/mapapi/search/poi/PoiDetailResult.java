// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.poi.PoiDetailResult): details of one place.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
