/*
 * Wraps a Baidu MapView in a RelativeLayout and draws either an overview of map items or the
 * houses around one item, chosen by an integer mode. showMapItems and showHouses reset the shared
 * lists, then either draw at once or start searchByMode. The geocoder, POI and bus line callbacks
 * then render markers through three overlay helpers, which call back into this view for marker
 * views, info windows, zoom and selection. Camera changes switch between overview and detail and
 * are reported to a HouseMapListener, which must be set before a location fix or a locate tap
 * arrives, since those two paths call it without a null check.
 */
package com.evlenor.bigplus.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.busline.BusLineResult;
import com.baidu.mapapi.search.busline.BusLineSearch;
import com.baidu.mapapi.search.busline.BusLineSearchOption;
import com.baidu.mapapi.search.busline.OnGetBusLineSearchResultListener;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.house.CountyHouseEntity;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigpluslib.location.LocationHelper;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class HouseMapView extends RelativeLayout implements View.OnClickListener, LocationHelper.LocationListener, BaiduMap.OnMapClickListener, OnGetBusLineSearchResultListener, BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener, OnGetPoiSearchResultListener, MarkerLayer.MarkerLayerCallback {

    private BaiduMap baiduMap;
    private Context context;
    /**
     * Coordinates of the current map items, filled by collectLinePoints; when it is non-empty, the
     * geocode callback draws item markers and zooming in picks the nearest item.
     */
    private List<LatLng> linePoints;
    private List<MapItem> mapItems;
    /**
     * Houses with non-zero coordinates from the last showHouses call; house marker positions and
     * selection positions index into this list.
     */
    private List<CountyHouseEntity> houses;
    private MapView mapView;
    /**
     * Layout resource ids for item markers, house markers and the house info window, assigned in
     * initView.
     */
    private int mapItemLayout, houseLayout, infoWindowLayout;
    private ImageView locateButton;
    private LatLng myLatLng;
    public final float defaultZoom = 14;
    public final float minZoom = 10;
    public final float maxZoom = 21;
    /**
     * Zoom level that separates overview from detail in onMapStatusChangeFinish; onZoom keeps it
     * at or below defaultZoom.
     */
    private float zoomThreshold = defaultZoom;
    private HouseMapListener listener;
    private GeoCoder geoCoder = null;
    private PoiSearch poiSearch = null;
    private BusLineSearch busLineSearch = null;
    private ViewMarkerOverlay geoRenderer = null;
    private BusLineOverlay busLineRenderer = null;
    private SelectableMarkerOverlay poiRenderer = null;
    /**
     * True while the map shows the item overview; zooming in past the threshold clears it once,
     * and zooming out only reports to the listener while it is false.
     */
    private boolean overviewMode = true;
    /**
     * Decides both the marker content and the search that runs: 1 geocodes a city, 2 searches a
     * line name, 3 searches a station name, and 4 draws houses with no search.
     */
    private int mode = 1;
    /**
     * Position of the selected house marker, or -1 when none; a second tap on the same position
     * deselects it.
     */
    private int selectedIndex = -1;
    /**
     * Set once a location fix arrives; onBoundsFitted redraws the position marker only when it is
     * true.
     */
    private boolean located = false;

    public HouseMapView(Context context) {
        super(context);
        initView(context);
    }

    public HouseMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HouseMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private List<LatLng> toLatLngs(List<CountyHouseEntity> data) {
        // Keeps list order, so index i of the result matches index i of data and of the marker
        // views built from it.
        List<LatLng> collection = new ArrayList<>();
        for (CountyHouseEntity item : data) {
            collection.add(new LatLng(item.latitude, item.longitude));
        }
        return collection;
    }

    private View buildMarkerView(Object data, int layoutId) {
        View layout = View.inflate(context, layoutId, null);
        // The cast depends on mode: mode 1 expects a MapItem and modes 2 to 4 a CountyHouseEntity,
        // and buildOverlayData passes the matching list. Any other mode returns the layout
        // unfilled.
        switch (mode) {
            case 1:
                TextView mapItemName = layout.findViewById(R.id.name);
                MapItem mapItem = (MapItem) data;
                mapItemName.setText(mapItem.name);
                TextView houseCount = layout.findViewById(R.id.count);
                // The count gets the room unit suffix, so a roomCount of 3 shows "3间".
                houseCount.setText(mapItem.roomCount + "间");
                break;
            case 2:
            case 3:
                TextView houseName = layout.findViewById(R.id.name);
                CountyHouseEntity houseEntity = (CountyHouseEntity) data;
                houseName.setText(houseEntity.buildName + "\n¥" + NumberUtils.stripTrailingZeros(houseEntity.rentAmountDemand + "") + "/月起");
                break;
            case 4:
                TextView subwayHouseName = layout.findViewById(R.id.name);
                CountyHouseEntity subwayHouse = (CountyHouseEntity) data;
                subwayHouseName.setText(subwayHouse.buildName + "\n¥" + NumberUtils.stripTrailingZeros(subwayHouse.rentAmountDemand + "") + "/月起");
                break;
        }
        return layout;
    }

    // 返回距地图中心最近的点的下标
    private int nearestIndex(MapStatus position, List<LatLng> collection) {
        // Computes the distance from the camera target to each point and returns the index of the
        // smallest; on a tie, indexOf picks the earlier point. An empty list would make
        // Collections.min throw, so the caller checks the size first.
        List<Double> mapStatusList = new ArrayList<>();
        for (int i = 0; i < collection.size(); i++) {
            mapStatusList.add(DistanceUtil.getDistance(position.target, collection.get(i)));
        }
        return mapStatusList.indexOf(Collections.min(mapStatusList));
    }

    private String getCityName() {
        // Reads the stored chosen city, or an empty string if none was saved; searchByMode uses it
        // as both city and address when there are no map items.
        return SpUtils.getString("choose_city", "");
    }

    private void initView(Context context) {
        this.context = context;
        geoCoder = GeoCoder.newInstance();
        poiSearch = PoiSearch.newInstance();
        busLineSearch = BusLineSearch.newInstance();
        View view = View.inflate(this.context, R.layout.merge_house_map, null);
        mapView = view.findViewById(R.id.mapView);
        locateButton = view.findViewById(R.id.locate);
        // After the first removal the later children shift down by one, so the second call removes
        // the child that was originally at index 3.
        mapView.removeViewAt(1);
        mapView.removeViewAt(2);
        mapView.showZoomControls(false); // 设置是否显示缩放控件;
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMaxAndMinZoomLevel(maxZoom, minZoom);
        addView(view);
        linePoints = new ArrayList<>();
        houses = new ArrayList<>();
        mapItems = new ArrayList<>();
        mapItemLayout = R.layout.map_map_item;
        houseLayout = R.layout.map_house_item;
        infoWindowLayout = R.layout.map_info_window;
        // The overlay helpers need baiduMap and this view as their callback, so they are created
        // after the map is obtained and before the listeners are bound.
        geoRenderer = new ViewMarkerOverlay(baiduMap, this);
        busLineRenderer = new BusLineOverlay(baiduMap, this);
        poiRenderer = new SelectableMarkerOverlay(baiduMap, this);
        bindListeners();
    }

    private void bindListeners() {
        baiduMap.setOnMapClickListener(this);
        baiduMap.setOnMapStatusChangeListener(this);
        geoCoder.setOnGetGeoCodeResultListener(this);
        poiSearch.setOnGetPoiSearchResultListener(this);
        busLineSearch.setOnGetBusLineSearchResultListener(this);
        // Registers with the shared LocationHelper so that any fix is delivered to
        // onLocationReceived.
        LocationHelper.getInstance().addListener(this);
        locateButton.setOnClickListener(this);
    }

    private List<HashMap<String, Object>> buildOverlayData(List<LatLng> latLngs) {
        List<HashMap<String, Object>> list = new ArrayList<>();
        // Each entry holds the point under "LatLng" and, when a data item exists at the same
        // index, its inflated marker under "View"; indexes past the end of the data list get a
        // point with no view.
        for (int i = 0; i < latLngs.size(); i++) {
            HashMap<String, Object> item = new HashMap<>();
            item.put("LatLng", latLngs.get(i));
            // Modes 2 to 4 draw houses; any other mode draws map items.
            if (mode == 4 || mode == 3 || mode == 2) {
                if (houses.size() > i) {
                    item.put("View", buildMarkerView(houses.get(i), houseLayout));
                }
            } else {
                if (mapItems.size() > i) {
                    item.put("View", buildMarkerView(mapItems.get(i), mapItemLayout));
                }
            }
            list.add(item);
        }
        return list;
    }

    private void refreshHouseOverlays() {
        // Leaves overview mode so that zooming out reports onZoomedOut instead of focusing an
        // item.
        overviewMode = false;
        switch (mode) {
            // Mode 4 draws the house markers at once and fits the camera to them; modes 2 and 3
            // first search the line or station and draw the houses in the search callbacks.
            case 4:
                poiRenderer.setMarkerData(buildOverlayData(toLatLngs(houses)));
                poiRenderer.clearOverlays();
                poiRenderer.addOverlays();
                poiRenderer.zoomToFitMarkers(null);
                break;
            case 2:
            case 3:
                searchByMode();
                break;
        }
    }

    private void collectLinePoints() {
        overviewMode = true;
        // Appends without clearing; showMapItems clears linePoints before calling this, so points
        // do not pile up between calls.
        for (MapItem item : mapItems) {
            linePoints.add(new LatLng(item.latitude, item.longitude));
        }
        searchByMode();
    }

    private void stopLocating() {
        LocationHelper.getInstance().stopLocation();
    }

    private void clearSelection() {
        // Notifies the listener first, then resets the highlight on the overlay that holds house
        // markers for the mode: the POI overlay for modes 3 and 4, the bus line overlay for mode
        // 2.
        if (listener != null) {
            listener.onSelectionCleared();
        }
        switch (mode) {
            case 4:
            case 3:
                poiRenderer.resetSelectedMarker();
                break;
            case 2:
                busLineRenderer.resetSelectedMarker();
                break;
        }
    }

    /**
     * Saves the fix as strings under "js_latitude" and "js_longitude", draws the position marker
     * and centers the map on it. It then stops location updates, so one fix is handled per
     * request.
     */
    @Override
    public void onLocationReceived(BDLocation bdLocation, String s, double latitude, double longitude) {
        located = true;
        myLatLng = new LatLng(latitude, longitude);
        SpUtils.putString("js_latitude", latitude + "");
        SpUtils.putString("js_longitude", longitude + "");
        OverlayOptions option = new MarkerOptions()
                .position(myLatLng)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_navi_map));
        baiduMap.addOverlay(option);
        MapStatusUpdate updater = MapStatusUpdateFactory.newLatLng(myLatLng);
        baiduMap.setMapStatus(updater);
        stopLocating();
        listener.onLocationUpdated();
    }

    /**
     * Caps the threshold at defaultZoom: a fitted zoom of 16 gives 14 and a fitted zoom of 12
     * gives 12, so after fitting a wide area the zoom-out check compares against that fitted
     * level.
     */
    @Override
    public void onZoom(float zoom) {
        zoomThreshold = zoom > defaultZoom ? defaultZoom : zoom;
    }

    /**
     * Adds the position marker again once the overlays have fitted their bounds, but only after a
     * fix has been received.
     */
    @Override
    public void onBoundsFitted() {
        if (myLatLng != null && located) {
            OverlayOptions option = new MarkerOptions()//标记自己位置
                    .position(myLatLng)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.icon_navi_map));
            baiduMap.addOverlay(option);
        }
    }

    /**
     * Builds the info window for the house at index in houses, with the same name and rent text as
     * its marker.
     */
    @Override
    public View getInfoView(int index) {
        View layout = View.inflate(context, infoWindowLayout, null);
        CountyHouseEntity entity = houses.get(index);
        TextView houseName = layout.findViewById(R.id.name);
        houseName.setText(entity.buildName + "\n¥" + NumberUtils.stripTrailingZeros(entity.rentAmountDemand + "") + "/月起");
        return layout;
    }

    /**
     * Type 1 is a map item, which is focused without animation. Any other type is a house marker:
     * tapping the selected one again clears the selection, and tapping another selects it and
     * passes the house to the listener.
     */
    @Override
    public void onMarkerSelected(int type, int position
    ) {
        if (type == 1) {
            selectedIndex = -1;
            if (listener != null) {
                listener.onItemFocused(position, false);
            }
        } else {
            if (selectedIndex == position) {
                clearSelection();
                selectedIndex = -1;
            } else {
                selectedIndex = position;
                if (listener != null) {
                    listener.onHouseSelected(houses.get(position));
                }
            }
        }
    }

    public MapView getMapView() {
        return mapView;
    }

    /**
     * Resets the marker highlight the same way clearSelection does, but without notifying the
     * listener.
     */
    public void refreshSelection() {
        switch (mode) {
            case 4:
            case 3:
                poiRenderer.resetSelectedMarker();
                break;
            case 2:
                busLineRenderer.resetSelectedMarker();
                break;
        }
    }

    /**
     * Keeps only houses whose latitude and longitude are both non-zero, so a house at (0, 30.5) is
     * dropped. It stores mapItem as the single map item whose city and names drive the search. The
     * houses argument must not be null, since its size is read.
     */
    public void showHouses(int mode, List<CountyHouseEntity> houses, final MapItem mapItem) {//展示指定地点
        this.mode = mode;
        selectedIndex = -1;
        this.houses.clear();
        mapItems.clear();
        if (houses.size() > 0) {
            for (CountyHouseEntity house : houses) {
                if (house.latitude != 0 && house.longitude != 0) {
                    this.houses.add(house);
                }
            }
        }
        mapItems.add(mapItem);
        refreshHouseOverlays();
    }

    /**
     * A null items list is treated as empty, which makes searchByMode clear the map and geocode
     * the stored city.
     */
    public void showMapItems(int mode, List<MapItem> items) {
        overviewMode = true;
        selectedIndex = -1;
        linePoints.clear();
        this.mode = mode;
        mapItems.clear();
        if (items != null) {
            mapItems.addAll(items);
        }
        collectLinePoints();
    }

    /**
     * With no fix yet, this starts location and records the tap for analytics; otherwise it
     * recenters on the last fix. The trackViewOnClick call at the end records the click.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (myLatLng == null) {
            listener.hideLoading();
            SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.HOUSE_MAP_PAGE.getPageName(), SensorDataHelper.SensorPropertyModule.LOCATION_MODULE.getModuleName(), "定位");
            LocationHelper.getInstance().startLocation();
        } else {
            if (!located) {
                OverlayOptions option = new MarkerOptions()
                        .position(myLatLng)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.mipmap.icon_navi_map));
                baiduMap.addOverlay(option);
            }
            MapStatusUpdate updater = MapStatusUpdateFactory.newLatLng(myLatLng);
            baiduMap.setMapStatus(updater);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onGetBusLineResult(BusLineResult busLineResult) {
        busLineRenderer.clearOverlays();
        busLineRenderer.setBusLine(busLineResult);
        busLineRenderer.setMarkerData(buildOverlayData(toLatLngs(houses)));
        busLineRenderer.addOverlays();
        busLineRenderer.zoomToFitMarkers(null);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // When item points exist, the result itself is not read: the item markers are drawn and
        // fitted. Without them the map only moves to the geocoded location, and a missing or
        // failed result leaves the map unchanged.
        if (linePoints.size() > 0) {
            geoRenderer.setMarkerData(buildOverlayData(linePoints));
            geoRenderer.clearOverlays();
            geoRenderer.addOverlays();
            geoRenderer.zoomToFitMarkers(null);
        } else {
            if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
            MapStatusUpdate updater = MapStatusUpdateFactory.newLatLng(geoCodeResult.getLocation());
            baiduMap.setMapStatus(updater);
        }

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A failed or missing search result still shows the houses, if there are any, on the POI
        // overlay.
        if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
            if (houses.size() > 0) {
                poiRenderer.setMarkerData(buildOverlayData(toLatLngs(houses)));
                poiRenderer.clearOverlays();
                poiRenderer.addOverlays();
                poiRenderer.zoomToFitMarkers(null);
            }
            return;
        }
        // Only the first subway line or subway station in the results is used. A line starts a bus
        // line search, whose result is drawn in onGetBusLineResult. A station centers the map on
        // it at defaultZoom and then draws the houses.
        for (PoiInfo poi : poiResult.getAllPoi()) {
            if (poi.type == PoiInfo.POITYPE.SUBWAY_LINE) {
                busLineSearch.searchBusLine((new BusLineSearchOption()).city(poi.city).uid(poi.uid));
                break;
            }
            if (poi.type == PoiInfo.POITYPE.SUBWAY_STATION) {
                MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(poi.location, defaultZoom);
                mapView.getMap().setMapStatus(update);
                poiRenderer.setMarkerData(buildOverlayData(toLatLngs(houses)));
                poiRenderer.clearOverlays();
                poiRenderer.addOverlays();
                poiRenderer.zoomToFitMarkers(null);
                break;
            }
        }
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping empty map clears any house selection.
        clearSelection();
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        // Returning false leaves map POI taps unhandled here.
        return false;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Below the threshold in detail mode, the listener is told the user zoomed out. At or
        // above it in overview mode, the item nearest the center is focused with animation and
        // overview mode ends, so the focus fires once per overview.
        if (mapStatus.zoom < zoomThreshold) {
            if (!overviewMode && listener != null) {
                listener.onZoomedOut();
            }
        } else {
            if (overviewMode && linePoints.size() > 0) {
                int index = nearestIndex(mapStatus, linePoints);
                overviewMode = false;
                if (listener != null) {
                    listener.onItemFocused(index, true);
                }
            }
        }
    }

    /**
     * Callbacks through which the map reports selection, focus, zoom-out and location events to
     * its host.
     */
    interface HouseMapListener {
        void onSelectionCleared();

        void hideLoading();

        void onHouseSelected(CountyHouseEntity house);

        void onItemFocused(int index, boolean anim);

        void onZoomedOut();

        void onLocationUpdated();
    }

    public void searchByMode() {
        // With no map items the whole map is cleared, position marker included, and the stored
        // city name is geocoded as its own address.
        if (mapItems.size() == 0) {
            baiduMap.clear();
            geoCoder.geocode(new GeoCodeOption().city(getCityName()).address(getCityName()));
            return;
        }
        // Only the first map item drives the search, and mode 4 runs no search here.
        switch (mode) {
            case 2:
                poiSearch.searchInCity(new PoiCitySearchOption()
                        .city(mapItems.get(0).city)
                        .keyword(mapItems.get(0).lineName));
                break;
            case 3:
                poiSearch.searchInCity(new PoiCitySearchOption()
                        .city(mapItems.get(0).city)
                        .keyword(mapItems.get(0).stationName + "站"));
                break;
            case 1:
                // Geocodes the item's city with an empty address; the callback then draws the
                // linePoints that collectLinePoints has already filled.
                geoCoder.geocode(new GeoCodeOption().city(mapItems.get(0).city).address(""));
                break;
        }
    }

    /**
     * Data for one map item: latitude and longitude feed linePoints, city scopes every search,
     * lineName is the mode 2 keyword and stationName the mode 3 keyword.
     */
    public static class MapItem {
        public int roomCount;
        public double latitude;
        public double longitude;
        public String name;
        public String city;
        public String lineName;
        public String stationName;
    }

    public void setListener(HouseMapListener listener) {
        this.listener = listener;
    }
}
