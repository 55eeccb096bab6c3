/*
 * Builds the first drop-down panel of a rental filter with two tabs: one drills from a city's
 * districts into their sub-regions, the other from metro lines into their stations. createView
 * inflates the layout, creates the four lists with their adapters and wires the click handlers, so
 * it must run before setCity, whose district request fills one of those lists. Each list is loaded
 * over HTTP, rebuilt from the response behind a leading catch-all entry, and redrawn. Taps on a
 * second-level item or a catch-all write codes into the hosting activity's rent request through
 * applyFilter, which casts the activity to HouseRentView.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.adapter.house.RentRuleAdapter;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.house.RentListRequest;
import com.evlenor.bigplus.entity.house.RentRuleEntity;
import com.evlenor.bigplus.request.HouseRentView;
import com.evlenor.bigplus.weiget.DropDownMenu;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.orhanobut.logger.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * description 出租房源第一个tab区域
 */
public class SpecialFirstTab {

    /**
     * Set by createView; used to change the tab caption and close the menu once a choice is made.
     */
    private DropDownMenu dropDownMenu;
    /**
     * The two tab headers; their selected state decides which pair of lists is shown.
     */
    private TextView areaTab;
    private TextView metroTab;
    /**
     * First-level lists (districts, metro lines) and their second-level lists (sub-regions,
     * stations), each backed by the matching adapter and item list created in bindListeners.
     */
    private RecyclerView areaList;
    private RecyclerView countyList;
    private RecyclerView metroLineList;
    private RecyclerView stationList;
    private Activity activity;
    /**
     * Caption restored when the district catch-all entry is tapped.
     */
    private String defaultTabText;
    private RentRuleAdapter areaAdapter;
    /**
     * Item lists are created once in bindListeners and afterwards only cleared and refilled, so
     * the load callbacks and the tab click checks work on the same list objects.
     */
    private ArrayList<RentRuleEntity> areaItems;
    private RentRuleAdapter countyAdapter;
    private ArrayList<RentRuleEntity> countyItems;
    private RentRuleAdapter metroLineAdapter;
    private ArrayList<RentRuleEntity> metroLineItems;
    private RentRuleAdapter stationAdapter;
    private ArrayList<RentRuleEntity> stationItems;
    /**
     * Selections remembered between taps. The district and metro line values feed applyFilter when
     * a second-level item is tapped; selectedCounty and selectedStation are passed to the loaders
     * to pre-mark the entry with the same name, and a tap on one kind blanks the other.
     */
    private String selectedArea;
    private String selectedAreaCode;
    private String selectedMetroLine;
    private String selectedMetroLineCode;
    private String selectedMetroLineText;
    private String selectedCounty;
    private String selectedStation;
    /**
     * cityId keys the district request and cityCode keys the metro line request; both come from
     * setCity.
     */
    private String cityId;
    private String cityCode;

    /**
     * Response item for one metro line; name, id and code become txt, id and code of a list entry.
     */
    private static class Metro implements Serializable {
        int trafficLineId;
        String trafficLineName;
        String trafficLineCode;
        String trafficLineAlias;
    }

    /**
     * Response item for one station; its name, id and code are copied into a list entry.
     */
    private static class Station implements Serializable {
        int trafficStationId;
        String trafficCode;
        String trafficName;
        double longitude;
        double latitude;
    }

    /**
     * Response item for one sub-region of a district, mapped the same way.
     */
    private static class Country implements Serializable {
        int regionId;
        String regionName;
        String regionCode;

    }

    /**
     * Response item for one district; countyName, countyId and gbcode become txt, id and code.
     */
    private static class Area implements Serializable {
        String countyName;
        int countyId;
        String gbcode;
    }

    /**
     * Stores the context, menu and default caption before bindViews and bindListeners run, because
     * the listeners and setupRecyclerView read these fields. Returns the inflated root for the
     * caller to place in the menu.
     */
    public View createView(Activity actContext, DropDownMenu dropDownMenuView, String tabText) {
        activity = actContext;
        dropDownMenu = dropDownMenuView;
        defaultTabText = tabText;
        View view = View.inflate(actContext, R.layout.house_rent_rule_rightlist, null);
        bindViews(view);
        bindListeners();
        return view;
    }

    private void bindViews(View root) {
        areaTab = root.findViewById(R.id.left_content);
        metroTab = root.findViewById(R.id.right_content);
        areaList = root.findViewById(R.id.content_view);
        countyList = root.findViewById(R.id.county_view);
        metroLineList = root.findViewById(R.id.metro_view);
        stationList = root.findViewById(R.id.station_view);
    }

    /**
     * Requires createView to have run, since the district callback writes into areaItems and
     * areaAdapter. Metro lines are not requested here; they load on the first metro tab tap.
     */
    public void setCity(String code, String id) {
        cityId = id;
        cityCode = code;
        loadAreas();
    }

    /**
     * Replaces the contents of areaItems when a response arrives. The area tab calls this again only while the list
     * is still empty, for example after a failed request.
     */
    private void loadAreas() {
        HashMap map = new HashMap<>();
        map.put("cityId", cityId);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.queryCountyAroundByCityId, this, map, new HttpCallback<ListResponse<Area>>() {

            @Override
            public void onResponseError(String code, String message) {
                super.onResponseError(code, message);
                Logger.i("getArea responseError ");
            }

            @Override
            public void onResponseSuccess(ListResponse<Area> t, Call call, Response response) {
                Logger.i("getArea onSuccess ");
                List<Area> districts = t.data;
                int size = districts.size();
                // The list is cleared only inside the callback, so old entries stay visible until
                // new data arrives. The catch-all at position 0 is given no id here, which makes
                // the district click handler skip the sub-region request for it.
                areaItems.clear();
                RentRuleEntity all = new RentRuleEntity();
                all.txt = "不限";
                areaItems.add(all);
                for (int i = 0; i < size; i++) {
                    Area district = districts.get(i);
                    RentRuleEntity item = new RentRuleEntity();
                    item.txt = district.countyName;
                    item.id = String.valueOf(district.countyId);
                    item.code = district.gbcode;
                    areaItems.add(item);
                }
                areaAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Unlike loadAreas, the list is emptied and redrawn before the request, so sub-regions of the
     * previously chosen district do not linger while the new ones load.
     */
    private void loadCounties(String districtId, String selectedCounty) {
        countyItems.clear();
        countyAdapter.notifyDataSetChanged();
        HashMap map = new HashMap<>();
        map.put("countyId", districtId);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.queryAllRegionByCountyIdHs, this, map, new HttpCallback<ListResponse<Country>>() {
            @Override
            public void onResponseError(String code, String message) {
                super.onResponseError(code, message);
                Logger.i("getArea responseError ");
            }

            @Override
            public void onResponseSuccess(ListResponse<Country> t, Call call, Response response) {
                Logger.i("getArea onSuccess ");
                List<Country> counties = t.data;
                int size = counties.size();
                countyItems.clear();
                RentRuleEntity all = new RentRuleEntity();
                all.txt = "全部";
                countyItems.add(all);
                for (int i = 0; i < size; i++) {
                    Country county = counties.get(i);
                    RentRuleEntity item = new RentRuleEntity();
                    item.txt = county.regionName;
                    item.id = String.valueOf(county.regionId);
                    item.code = county.regionCode;
                    // Matching is by name: if "X" was chosen earlier and the new response holds an
                    // entry named "X", that entry comes back marked. TextUtils.equals tolerates
                    // null, so an unset selectedCounty marks no named entry.
                    item.select = TextUtils.equals(county.regionName, selectedCounty);
                    countyItems.add(item);
                }
                countyAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same shape as loadAreas but keyed by cityCode; called only from the metro tab while
     * metroLineItems is empty, so a failed request is retried on the next tap.
     */
    private void loadMetroLines() {
        HashMap map = new HashMap<>();
        map.put("cityCode", cityCode);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.queryTrafficLineByCityCode, this, map, new HttpCallback<ListResponse<Metro>>() {
            @Override
            public void onResponseError(String code, String message) {
                super.onResponseError(code, message);
                Logger.i("getArea responseError ");
            }

            @Override
            public void onResponseSuccess(ListResponse<Metro> t, Call call, Response response) {
                Logger.i("getArea onSuccess ");
                List<Metro> metros = t.data;
                int size = metros.size();
                metroLineItems.clear();
                RentRuleEntity all = new RentRuleEntity();
                all.txt = "不限";
                metroLineItems.add(all);
                for (int i = 0; i < size; i++) {
                    Metro metro = metros.get(i);
                    RentRuleEntity item = new RentRuleEntity();
                    item.txt = metro.trafficLineName;
                    item.id = String.valueOf(metro.trafficLineId);
                    item.code = metro.trafficLineCode;
                    metroLineItems.add(item);
                }
                metroLineAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Mirrors loadCounties for the stations of one line: clears first, then rebuilds with a
     * leading "全部" entry and pre-marks the station whose name equals selectedMetroStation.
     */
    private void loadStations(String metroLineId, String selectedMetroStation) {
        stationItems.clear();
        stationAdapter.notifyDataSetChanged();

        HashMap map = new HashMap<>();
        map.put("trafficLineId", metroLineId);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.queryTrafficStationByLineId, this, map, new HttpCallback<ListResponse<Station>>() {
            @Override
            public void onResponseError(String code, String message) {
                super.onResponseError(code, message);
                Logger.i("getArea responseError ");
            }

            @Override
            public void onResponseSuccess(ListResponse<Station> t, Call call, Response response) {
                Logger.i("getArea onSuccess ");

                List<Station> stations = t.data;
                int size = stations.size();
                stationItems.clear();
                RentRuleEntity all = new RentRuleEntity();
                all.txt = "全部";
                stationItems.add(all);
                for (int i = 0; i < size; i++) {
                    Station station = stations.get(i);
                    RentRuleEntity item = new RentRuleEntity();
                    item.txt = station.trafficName;
                    item.id = String.valueOf(station.trafficStationId);
                    item.code = station.trafficCode;
                    item.select = TextUtils.equals(station.trafficName, selectedMetroStation);
                    stationItems.add(item);
                }
                stationAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Gives each list a vertical linear layout; uses the activity field, so createView must have
     * set it first.
     */
    final private void setupRecyclerView(RecyclerView rv, RentRuleAdapter adapter) {
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
    }

    private void bindListeners() {
        // The district tab starts selected, so the first tap on it leaves both tab states
        // unchanged in updateTabSelection.
        areaTab.setSelected(true);
        areaTab.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                updateTabSelection(areaTab, metroTab);
                areaList.setVisibility(View.VISIBLE);
                metroLineList.setVisibility(View.GONE);
                stationList.setVisibility(View.GONE);
                // updateTabSelection has just made this tab selected, so this branch runs on every
                // tap: it retries the district request while the list is empty and re-shows
                // sub-regions only when some were loaded.
                if (areaTab.isSelected()) {
                    if (areaItems.isEmpty()) {
                        loadAreas();
                    }
                    if (!countyItems.isEmpty()) {
                        countyList.setVisibility(View.VISIBLE);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

        });
        metroTab.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                updateTabSelection(metroTab, areaTab);
                areaList.setVisibility(View.GONE);
                countyList.setVisibility(View.GONE);
                metroLineList.setVisibility(View.VISIBLE);
                // Same for metro: lines are fetched on the first tap, or again after a failed
                // fetch left the list empty, and stations are re-shown only if a line was opened
                // before.
                if (metroTab.isSelected()) {
                    if (metroLineItems.isEmpty()) {
                        loadMetroLines();
                    }
                    if (!stationItems.isEmpty()) {
                        stationList.setVisibility(View.VISIBLE);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The click handlers above read these fields only when a tap happens, so creating them
        // after attaching the listeners still has them set by then.
        areaItems = new ArrayList<>();
        areaAdapter = new RentRuleAdapter(activity);
        areaAdapter.updateData(areaItems);
        setupRecyclerView(areaList, areaAdapter);

        countyItems = new ArrayList<>();
        countyAdapter = new RentRuleAdapter(activity);
        countyAdapter.updateData(countyItems);
        setupRecyclerView(countyList, countyAdapter);

        metroLineItems = new ArrayList<>();
        metroLineAdapter = new RentRuleAdapter(activity);
        metroLineAdapter.updateData(metroLineItems);
        setupRecyclerView(metroLineList, metroLineAdapter);

        stationItems = new ArrayList<>();
        stationAdapter = new RentRuleAdapter(activity);
        stationAdapter.updateData(stationItems);
        setupRecyclerView(stationList, stationAdapter);

        areaAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, Object item, int position) {
                RentRuleEntity rentRuleEntity = (RentRuleEntity) item;
                String areaText = rentRuleEntity.txt;
                // The catch-all closes the menu, restores the default caption and drops both
                // second-level lists before the already-selected check, so these steps run even
                // when it is tapped a second time.
                if (TextUtils.equals(areaText, "不限")) {
                    countyList.setVisibility(View.GONE);
                    dropDownMenu.setTabText(defaultTabText);
                    dropDownMenu.closeMenu();
                    stationItems.clear();
                    countyItems.clear();
                }
                // A tap on the district already marked stops here, so it is not unmarked and its
                // sub-regions are not reloaded.
                if (rentRuleEntity.select) {
                    return;
                }
                if (TextUtils.equals(areaText, "不限")) {
                    // All blanks with byRegion false clear all six location fields of the request,
                    // removing the location filter.
                    applyFilter("", "", "", "", false);
                }
                selectedArea = areaText;
                selectedAreaCode = rentRuleEntity.code;
                // Districts from the response always carry an id built from countyId; for the
                // catch-all the sub-region request is skipped and only the marking moves to it.
                if (!TextUtils.isEmpty(rentRuleEntity.id)) {
                    loadCounties(rentRuleEntity.id, selectedCounty);
                    countyList.setVisibility(View.VISIBLE);
                }
                toggleSelection(areaAdapter, rentRuleEntity);
            }
        });

        metroLineAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, final Object item, int position) {
                final RentRuleEntity rentRuleEntity = (RentRuleEntity) item;
                String metroLineText = rentRuleEntity.txt;
                if (TextUtils.equals(metroLineText, "不限")) {
                    stationList.setVisibility(View.GONE);
                    // Unlike the district catch-all, the caption becomes the literal catch-all
                    // text rather than defaultTabText.
                    dropDownMenu.setTabText("不限");
                    dropDownMenu.closeMenu();
                    stationItems.clear();
                    countyItems.clear();
                }
                if (rentRuleEntity.select) {
                    return;
                }
                if (TextUtils.equals(metroLineText, "不限")) {
                    applyFilter("", "", "", "", false);
                }
                // selectedMetroLine and selectedMetroLineText get the same text; the first is the
                // caption for the station catch-all, the second is the line name sent in the
                // filter.
                selectedMetroLine = metroLineText;
                selectedMetroLineCode = rentRuleEntity.code;
                selectedMetroLineText = rentRuleEntity.txt;
                if (!TextUtils.isEmpty(rentRuleEntity.id)) {
                    loadStations(rentRuleEntity.id, selectedStation);
                    stationList.setVisibility(View.VISIBLE);
                }
                toggleSelection(metroLineAdapter, rentRuleEntity);
            }
        });

        countyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, Object item, int position) {
                RentRuleEntity rentRuleEntity = (RentRuleEntity) item;
                // Marking is toggled before the text is read, so tapping an already-marked
                // sub-region unmarks it yet still applies the filter.
                toggleSelection(countyAdapter, rentRuleEntity);
                String countyText = rentRuleEntity.txt;
                // For the catch-all, the caption shows the district name instead of the catch-all
                // text.
                if (TextUtils.equals(countyText, "全部")) {
                    countyText = selectedArea;
                }
                selectedStation = "";
                selectedCounty = countyText;
                dropDownMenu.setTabText(countyText);
                dropDownMenu.closeMenu();
                // Region filter: countyCode gets the district code and regionCode the tapped
                // entry's code, while every metro field is blanked.
                applyFilter(selectedAreaCode, "", rentRuleEntity.code, "", true);
            }
        });
        stationAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, Object item, int position) {
                RentRuleEntity rentRuleEntity = (RentRuleEntity) item;
                toggleSelection(stationAdapter, rentRuleEntity);
                String stationText = rentRuleEntity.txt;
                // For the catch-all, the caption falls back to the line name and a blank station
                // name is sent; other stations send their own name as well as their code.
                if (TextUtils.equals(stationText, "全部")) {
                    stationText = selectedMetroLine;
                    applyFilter(selectedMetroLineCode, selectedMetroLineText, rentRuleEntity.code, "", false);
                } else {
                    applyFilter(selectedMetroLineCode, selectedMetroLineText, rentRuleEntity.code, rentRuleEntity.txt, false);
                }
                // Clearing selectedCounty means a later sub-region load marks no named entry,
                // mirroring how the sub-region handler clears selectedStation.
                selectedCounty = "";
                selectedStation = stationText;
                dropDownMenu.setTabText(stationText);
                dropDownMenu.closeMenu();
            }
        });
    }

    /**
     * byRegion picks which field group is set, and the other group is blanked. For a region,
     * countyCode = lineCode (the district code) and regionCode = stationCode. For metro,
     * trafficLineCode = lineCode, trafficLineName = lineName, trafficCode = stationCode and
     * trafficName = stationName. For example, a station tap passes (line code, line name, station
     * code, station name, false).
     */
    private void applyFilter(String lineCode, String lineName, String stationCode, String stationName, boolean byRegion) {
        HouseRentView rentView = (HouseRentView) activity;
        RentListRequest request = rentView.getRentRequest();
        request.countyCode = byRegion ? lineCode : "";
        request.regionCode = byRegion ? stationCode : "";
        request.trafficCode = byRegion ? "" : stationCode;
        request.trafficName = byRegion ? "" : stationName;
        request.trafficLineCode = byRegion ? "" : lineCode;
        request.trafficLineName = byRegion ? "" : lineName;
        // The host is notified only after all six fields are written, so it reads one complete set
        // of location values.
        rentView.onFilterChanged();
    }

    /**
     * Returns early when the tab is already selected, so repeated taps change nothing; otherwise
     * it swaps the selected state between the two headers.
     */
    private void updateTabSelection(TextView selected, TextView preselected) {
        if (selected.isSelected()) {
            return;
        }
        selected.setSelected(true);
        preselected.setSelected(false);
    }

    /**
     * Flips the tapped entry and clears the flag on every other entry, so at most one stays
     * marked. For example, with [不限, A, B] and A marked, tapping B marks B and unmarks A; tapping
     * A again then leaves nothing marked.
     */
    private void toggleSelection(RentRuleAdapter adapter, RentRuleEntity selected) {
        selected.select = !selected.select;
        List<RentRuleEntity> items = adapter.getData();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            RentRuleEntity item = items.get(i);
            if (item == selected) {
                continue;
            }
            item.select = false;
        }
        adapter.notifyDataSetChanged();
    }
}
