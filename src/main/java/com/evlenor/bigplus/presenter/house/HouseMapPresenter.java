/*
 * Drives a rental map. applyRequest turns a RentListRequest into a RentFilter, and
 * applyFilterAndLoad picks a query mode: it loads per-county house counts as markers (mode 1) or
 * houses for a line, station or county (modes 2 to 4). loadRentList then pages through rooms for
 * one chosen building. The shared state is filter (changed in place by resetFilter and
 * selectCounty), queryMode, countyHouses (the counties that got markers, indexed by marker
 * position) and page. resetFilter, selectCounty and loadRentList read filter, so applyRequest must
 * run first, and selectCounty also needs a finished county load. The city code comes from the
 * hosting BaseActivity and the city name from SpUtils.
 */
package com.evlenor.bigplus.presenter.house;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.house.CountyHouseEntity;
import com.evlenor.bigplus.entity.house.CountyHouseNumEntity;
import com.evlenor.bigplus.entity.house.RentListData;
import com.evlenor.bigplus.entity.house.RentListEntity;
import com.evlenor.bigplus.entity.house.RentListRequest;
import com.evlenor.bigplus.presenter.base.BasePresenter;
import com.evlenor.bigplus.request.HouseMapListView;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigplus.weiget.HouseMapView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HouseMapPresenter extends BasePresenter<HouseMapListView> {

    /**
     * Must be a BaseActivity, because getCityCode casts it to reach the city code.
     */
    private Context context;
    /**
     * Current search criteria. It stays null until applyRequest builds one.
     */
    private RentFilter filter;
    /**
     * 地图查询模式：1 区域房源数量，2 地铁线，3 地铁站，4 区域房源
     */
    private int queryMode = 1;

    /**
     * Page counter used only by loadRentList; setPage and loadRentList(..., false) overwrite it.
     */
    private int page = 1;
    /**
     * Counties that received a marker in the last county load, in marker order, so a marker
     * position can be used directly as an index here.
     */
    private List<CountyHouseNumEntity> countyHouses;
    /**
     * County code of the last applied request. selectCounty and resetFilter leave it unchanged, so
     * hasActiveFilter still sees whether the original request named a county.
     */
    private String countyCode;

    public HouseMapPresenter(Context context, HouseMapListView houseMapListView) {
        this.context = context;
        view = houseMapListView;
    }

    /**
     * City name saved under "choose_city"; it is "" when nothing was saved.
     */
    private String getChooseCity() {
        return SpUtils.getString("choose_city", "");
    }

    /**
     * Fetches houses from countyBuildList for modes 2 to 4. The spinner is shown only when the
     * hosting view is visible.
     */
    private void loadMapHouses(RentFilter filter) {
        if (view.getView().getVisibility() == View.VISIBLE) {
            view.showLoading();
        }
        HashMap<String, Object> params = buildRequestParams(filter);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.countyBuildList, this, params, new HttpCallback<ListResponse<CountyHouseEntity>>() {
            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                showLoadError();
            }

            @Override
            public void onSuccess(ListResponse<CountyHouseEntity> responseData, Call call, Response response) {
                // An empty result clears the map and shows a toast, but execution continues, so
                // showCountyHouses still receives the empty list.
                if (responseData.data.size() == 0) {
                    if (null != view) {
                        view.getView().getMapView().getMap().clear();
                    }
                    ToastUtils.showShort(R.string.empty_desc_default);
                }
                // The line and station names come from the filter field as it stands when the
                // response arrives, not from the parameter passed in.
                HouseMapView.MapItem mapItem = new HouseMapView.MapItem();
                mapItem.city = getChooseCity();
                mapItem.lineName = HouseMapPresenter.this.filter.trafficLineName;
                mapItem.stationName = HouseMapPresenter.this.filter.trafficName;
                if (null != view) {
                    view.showCountyHouses(queryMode, responseData.data, mapItem);
                    view.hideLoading();
                }
            }
        });
    }

    /**
     * Fetches per-county counts from selectCountyList and turns each usable county into a named
     * marker with its room count.
     */
    private void loadCountyHouseNums(RentFilter filter) {
        if (view.getView().getVisibility() == View.VISIBLE) {
            view.showLoading();
        }
        HashMap<String, Object> params = buildRequestParams(filter);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.selectCountyList, this, params, new HttpCallback<ListResponse<CountyHouseNumEntity>>() {
            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                showLoadError();
            }

            @Override
            public void onSuccess(ListResponse<CountyHouseNumEntity> responseData, Call call, Response response) {
                countyHouses = responseData.data;
                // Stays null when the response has no counties, so showMapMarkers then receives
                // null rather than an empty list.
                List<HouseMapView.MapItem> mapItems = null;
                if (countyHouses.size() > 0) {
                    mapItems = new ArrayList<>();
                    List<CountyHouseNumEntity> shownCounties = new ArrayList<>();
                    for (CountyHouseNumEntity countyHouse : responseData.data) {
                        HouseMapView.MapItem mapItem = new HouseMapView.MapItem();
                        mapItem.city = getChooseCity();
                        mapItem.name = countyHouse.countyName;
                        mapItem.roomCount = countyHouse.houseNum;
                        // A zero latitude or longitude skips that county, so it gets no marker and
                        // is left out of countyHouses, whose indexes follow the markers.
                        if (countyHouse.latitude == 0) {
                            continue;
                        }
                        if (countyHouse.longitude == 0) {
                            continue;
                        }
                        mapItem.latitude = countyHouse.latitude;
                        mapItem.longitude = countyHouse.longitude;
                        mapItems.add(mapItem);
                        shownCounties.add(countyHouse);
                    }
                    // Example: with three counties where the second has latitude 0, two markers
                    // are built and countyHouses holds the first and third counties, so marker
                    // position 1 selects the third county.
                    countyHouses = shownCounties;
                } else {
                    if (null != view) {
                        view.getView().getMapView().getMap().clear();
                        view.showStatus(R.string.empty_desc_default);
                    }
                }
                if (null != view) {
                    view.showMapMarkers(queryMode, mapItems);
                    view.hideLoading();
                }
            }
        });
    }

    /**
     * Builds the shared query. The city, county, region, line and station codes, tagIds, both rent
     * bounds and minHouseTypeNum are always put, even when null or 0. The other fields are added
     * only when non-zero or non-empty, so a coordinate of exactly 0 is never sent.
     */
    private HashMap<String, Object> buildRequestParams(RentFilter filter) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cityCode", getCityCode());
        params.put("countyCode", filter.countyCode);
        params.put("regionCode", filter.regionCode);
        params.put("trafficLineCode", filter.trafficLineCode);
        params.put("trafficCode", filter.trafficCode);
        params.put("tagIds", filter.tagIds);
        params.put("minRentAmount", filter.minRentAmount);
        params.put("maxRentAmount", filter.maxRentAmount);
        if (filter.maxHouseTypeNum != 0) {
            params.put("maxHouseTypeNum", filter.maxHouseTypeNum);
        }
        if (filter.houseTypeNum != 0) {
            params.put("houseTypeNum", filter.houseTypeNum);
        }
        params.put("minHouseTypeNum", filter.minHouseTypeNum);
        if (!TextUtils.isEmpty(filter.leaseType)) {
            params.put("leaseType", filter.leaseType);
        }
        if (!TextUtils.isEmpty(filter.orderPattern)) {
            params.put("orderPattern", filter.orderPattern);
        }
        if (filter.buildId != 0) {
            params.put("buildId", filter.buildId);
        }
        if (!TextUtils.isEmpty(filter.keyword)) {
            params.put("keyword", filter.keyword);
        }
        if (filter.minLongitude != 0) {
            params.put("minLongitude", filter.minLongitude);
        }
        if (filter.maxLongitude != 0) {
            params.put("maxLongitude", filter.maxLongitude);
        }
        if (filter.minLatitude != 0) {
            params.put("minLatitude", filter.minLatitude);
        }
        if (filter.maxLatitude != 0) {
            params.put("maxLatitude", filter.maxLatitude);
        }
        return params;
    }

    /**
     * Returns null for a null or empty string; otherwise it splits on commas, so "a,b" gives two
     * tags.
     */
    private String[] splitTags(String tagsNames) {
        String[] tags = null;
        if (!TextUtils.isEmpty(tagsNames)) {
            tags = tagsNames.split(",");
        }
        return tags;
    }


    /**
     * A null or empty path gives "". A path containing "http" anywhere is used as it is. Any other
     * path is joined to ossBaseUrl with "/", so "img/1.jpg" becomes ossBaseUrl + "/img/1.jpg".
     */
    private String buildImageUrl(String imagePath) {
        String url = "";
        if (!TextUtils.isEmpty(imagePath)) {
            if (imagePath.contains("http")) {
                url = imagePath;
            } else {
                url = ApiUrls.ossBaseUrl + "/" + imagePath;
            }
        }
        return url;
    }

    /**
     * True only when the applied request had no county code and at least one rent, house-type,
     * lease-type, keyword or tag criterion is set. selectCounty uses it to decide whether a tap
     * narrows the search to that county.
     */
    private boolean hasActiveFilter() {
        return TextUtils.isEmpty(countyCode) && (!TextUtils.isEmpty(filter.minRentAmount) || !TextUtils.isEmpty(filter.maxRentAmount) || filter.maxHouseTypeNum != 0 || filter.minHouseTypeNum != 0 || filter.houseTypeNum != 0 || !TextUtils.isEmpty(filter.leaseType) || !TextUtils.isEmpty(filter.keyword) || !TextUtils.isEmpty(filter.tagIds));
    }

    /**
     * Shared failure path for every request here. It hides the spinner, clears the map and shows
     * the not-connected status.
     */
    private void showLoadError() {
        if (null != view) {
            view.hideLoading();
            view.getView().getMapView().getMap().clear();
            view.showStatus(R.string.mist_no_connected);
        }
    }

    /**
     * Mode choice: with no county and no line name, mode 1 loads county counts. A line name with a
     * station name gives mode 3, a line name alone gives mode 2, and a county alone gives mode 4.
     * A line name wins over a county code.
     */
    private void applyFilterAndLoad(RentFilter filter) {
        this.filter = filter;
        if (TextUtils.isEmpty(filter.countyCode) && TextUtils.isEmpty(filter.trafficLineName)) {
            queryMode = 1;
            loadCountyHouseNums(filter);
        } else {
            if (!TextUtils.isEmpty(filter.trafficLineName)) {
                if (!TextUtils.isEmpty(filter.trafficName)) {
                    queryMode = 3;
                } else {
                    queryMode = 2;
                }
            } else {
                queryMode = 4;
            }
            loadMapHouses(filter);
        }
    }


    /**
     * Maps each server row to a display entity in order; an empty list gives an empty list.
     */
    private List<RentListEntity> convertRentList(List<RentListData> rows) {
        RentListEntity entity;
        int capacity = rows.size();
        List<RentListEntity> list = new ArrayList<>();
        for (int i = 0; i < capacity; i++) {
            RentListData room = rows.get(i);
            entity = new RentListEntity();
            entity.leaseType = room.leaseType;
            entity.houseEntrustId = room.houseEntrustId;
            entity.roomId = room.roomId;
            entity.title = room.showName;
            entity.location = room.distance;
            entity.cTag = room.cTag;
            // An empty discount gives ""; otherwise the stripped value is followed by "折".
            entity.discount = ObjectUtils.isNotEmpty(room.discount) ? NumberUtils.stripTrailingZeros(room.discount) + "折" : "";
            // An empty bargain price becomes null rather than an empty string.
            entity.bargainPrice = ObjectUtils.isEmpty(room.bargainPrice) ? null : NumberUtils.stripTrailingZeros(room.bargainPrice);
            entity.price = NumberUtils.stripTrailingZeros(room.rentAmountDemand + "");
            entity.startingTime = room.startingTime;
            entity.endTime = room.endTime;
            entity.currentDate = room.currentDate;
            entity.id = room.id;
            entity.url = buildImageUrl(room.imagePath);
            entity.vrPictureUrl = room.vrPictureUrl;
            entity.vrUrl = room.vrUrl;
            // For example, 2 rooms, 1 hall, 1 toilet and an area of 50 give "2室1厅1卫", followed by
            // two spaces, the stripped area and "㎡". An area of 0 adds nothing.
            String attr = buildRoomDesc(room.houseNum, room.hallNum, room.toiletNum);
            if (room.area != 0f) {
                attr += "  " + NumberUtils.stripTrailingZeros(String.valueOf(room.area)) + "㎡";
            }
            entity.attr = attr;
            entity.tags = splitTags(room.tagNames);
            list.add(entity);
        }
        return list;
    }

    /**
     * Zero counts are skipped, so (1, 0, 1) gives "1室1卫" and all zeros give "".
     */
    private String buildRoomDesc(int houseNum, int hallNum, int toiletNum) {
        String desc = "";
        if (houseNum != 0) {
            desc += houseNum + "室";
        }
        if (hallNum != 0) {
            desc += hallNum + "厅";
        }
        if (toiletNum != 0) {
            desc += toiletNum + "卫";
        }
        return desc;
    }

    /**
     * Throws ClassCastException if context is not a BaseActivity.
     */
    private String getCityCode() {
        return ((BaseActivity) context).getCityGbCode();
    }

    /**
     * Clears only the county, region, line and station codes. The rent, type, keyword and tag
     * criteria and the line and station names stay, and the county counts are reloaded in mode 1.
     */
    public void resetFilter() {
        filter.countyCode = "";
        filter.trafficLineCode = "";
        filter.regionCode = "";
        filter.trafficCode = "";
        queryMode = 1;
        loadCountyHouseNums(filter);
    }

    /**
     * Sends the same criteria as buildRequestParams, except that buildId comes from the tapped
     * countyHouse and no coordinate bounds are sent. It adds the page number, which more false
     * resets to 1.
     */
    public void loadRentList(CountyHouseEntity countyHouse, boolean more) {
        RentFilter filter = this.filter;

        HashMap<String, Object> params = new HashMap<>();
        params.put("cityCode", getCityCode());
        params.put("countyCode", filter.countyCode);
        params.put("regionCode", filter.regionCode);
        params.put("trafficLineCode", filter.trafficLineCode);
        params.put("trafficCode", filter.trafficCode);
        params.put("tagIds", filter.tagIds);
        params.put("minRentAmount", filter.minRentAmount);
        params.put("maxRentAmount", filter.maxRentAmount);
        if (filter.maxHouseTypeNum != 0) {
            params.put("maxHouseTypeNum", filter.maxHouseTypeNum);
        }
        if (filter.houseTypeNum != 0) {
            params.put("houseTypeNum", filter.houseTypeNum);
        }
        params.put("minHouseTypeNum", filter.minHouseTypeNum);
        if (!TextUtils.isEmpty(filter.leaseType)) {
            params.put("leaseType", filter.leaseType);
        }
        if (!TextUtils.isEmpty(filter.orderPattern)) {
            params.put("orderPattern", filter.orderPattern);
        }
        if (countyHouse.buildId != 0) {
            params.put("buildId", countyHouse.buildId);
        }
        if (!TextUtils.isEmpty(filter.keyword)) {
            params.put("keyword", filter.keyword);
        }
        if (!more) {
            page = 1;
        }
        params.put("page", page);
        // Unlike the other loaders, this one checks getView() for null before reading its
        // visibility.
        if (view.getView() != null && view.getView().getVisibility() == View.VISIBLE) {
            view.showLoading();
        }
        HttpClient.request(ApiUrls.getHost() + ApiUrls.hsList, this, params, new HttpCallback<ListResponse<RentListData>>() {
            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                Logger.i("responseError");
                showLoadError();
            }

            @Override
            public void onSuccess(ListResponse<RentListData> responseData, Call call, Response response) {
                Logger.i("onSuccess");
                List<RentListData> rentListData = responseData.rows;
                List<RentListEntity> rentList = convertRentList(rentListData);
                // The page advances before the view check, so it moves even when no view is
                // attached.
                page++;
                if (null != view) {
                    view.showRentList(rentList, responseData.total, more);
                }
            }
        });
    }

    /**
     * Mutable criteria holder. A 0 or an empty string means "not set" for the optional parameters
     * that buildRequestParams filters.
     */
    private static class RentFilter {
        private String countyCode;
        private String trafficCode;
        private String regionCode;
        private String trafficLineCode;
        private String trafficLineName;
        private String trafficName;
        private String minRentAmount;
        private String maxRentAmount;
        private int houseTypeNum;
        private int maxHouseTypeNum;
        private int minHouseTypeNum;
        public String leaseType;
        private String orderPattern;
        private int buildId;
        private String keyword;
        private String tagIds;
        private String tagId;
        private double minLongitude;
        private double maxLongitude;
        private double minLatitude;
        private double maxLatitude;

    }

    /**
     * Sets the page that the next loadRentList(..., true) will request.
     */
    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Always builds a fresh filter, so criteria from an earlier request do not carry over. The
     * county code is also kept in the countyCode field. Numeric house-type strings are parsed with
     * Integer.parseInt, so a non-numeric value throws NumberFormatException, and an empty value
     * leaves 0.
     */
    public void applyRequest(RentListRequest request) {
        filter = new RentFilter();
        filter.countyCode = countyCode = request.countyCode;
        filter.regionCode = request.regionCode;
        filter.trafficLineCode = request.trafficLineCode;
        filter.trafficLineName = request.trafficLineName;
        filter.trafficCode = request.trafficCode;
        filter.trafficName = request.trafficName;
        filter.minRentAmount = request.minRentAmount;
        filter.maxRentAmount = request.maxRentAmount;
        if (!TextUtils.isEmpty(request.houseTypeNum)) {
            filter.houseTypeNum = Integer.parseInt(request.houseTypeNum);
        }
        if (!TextUtils.isEmpty(request.minHouseTypeNum)) {
            filter.minHouseTypeNum = Integer.parseInt(request.minHouseTypeNum);
        }
        if (!TextUtils.isEmpty(request.maxHouseTypeNum)) {
            filter.maxHouseTypeNum = Integer.parseInt(request.maxHouseTypeNum);
        }
        filter.leaseType = request.leaseType;
        filter.orderPattern = request.orderPattern;
        // Both tag fields are copied only when non-empty; otherwise they stay null in the new
        // filter.
        if (!TextUtils.isEmpty(request.tagId)) {
            filter.tagId = request.tagId;
        }
        if (!TextUtils.isEmpty(request.tagIds)) {
            filter.tagIds = request.tagIds;
        }
        filter.keyword = request.keyword;
        // Applying a request starts a map load straight away.
        applyFilterAndLoad(filter);
    }

    /**
     * Position indexes countyHouses from the last county load. When last is false, the tapped
     * county becomes the filter's county. When last is true, the county is cleared for a city-wide
     * search if hasActiveFilter holds, and the tapped county is used otherwise. Either way the
     * load runs in mode 4.
     */
    public void selectCounty(int position, boolean last) {
        if (!last) {
            filter.countyCode = countyHouses.get(position).countyCode;
            queryMode = 4;
            loadMapHouses(filter);
        } else {
            if (hasActiveFilter()) {
                filter.countyCode = "";
            } else {
                filter.countyCode = countyHouses.get(position).countyCode;
            }
            queryMode = 4;
            loadMapHouses(filter);
        }
    }
}
