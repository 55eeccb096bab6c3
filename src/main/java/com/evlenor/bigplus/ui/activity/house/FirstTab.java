/*
 * Builds the location filter panel of a rent-listing drop-down menu and turns the user's pick into
 * location fields on the presenter's rent request. createView must run first: it stores the
 * activity, menu and presenter, inflates the layout, creates the four lists and adapters in
 * bindListeners, and starts loading the current city's counties. Two tabs switch between a county
 * column with its region column and a metro-line column with its station column. Picking a county
 * or a line fetches the second column over HTTP. Picking a row there, or a fresh 不限 in the first
 * column, calls requestList, which rewrites the request and notifies the presenter.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.house.RentRuleAdapter;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.house.RentListRequest;
import com.evlenor.bigplus.entity.house.RentRuleEntity;
import com.evlenor.bigplus.request.HouseRentView;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.weiget.DropDownMenu;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * <br/>
 * 根据四级联动条件获取房源列表
 * <br/>
 */
public class FirstTab {
    private TextView tvArea, tvMetro;
    private RecyclerView rvArea, rvMetro, rvStation, rvCountry;
    /**
     * Loaders clear and refill these lists and then call notifyDataSetChanged on the matching
     * adapter. All four stay null until bindListeners creates them.
     */
    private ArrayList<RentRuleEntity> areaList, metroList, stationList, countryList;
    private RentRuleAdapter areaAdapter, metroAdapter, stationAdapter, countryAdapter;
    /**
     * Name of the county picked last. The region column's 全部 row falls back to it as the tab text.
     */
    private String selectedArea;
    /**
     * Name of the last picked region, passed to loadCountries so a reloaded region column can mark
     * it again. A station pick blanks it.
     */
    private String selectedCountry;
    private String selectedMetro;
    /**
     * Name of the last picked station, or the line name when 全部 was chosen. A region pick blanks
     * it.
     */
    private String selectedStation;
    private String selectedMetroName;
    /**
     * Sent as the county code when a region is picked, and selectedMetroCode as the line code when
     * a station is picked.
     */
    private String selectedAreaCode;
    private String selectedMetroCode;

    /**
     * Must be a BaseActivity, because getCityCode and getCityId cast it without checking.
     */
    private Activity activity;

    private DropDownMenu dropDownMenu;
    private String tabName;
    private String sensorPageName;
    private HouseRentView presenter;

    /**
     * 初始化所有View
     */
    private void initViews(View contentView) {
        tvArea = contentView.findViewById(R.id.segmented_tv_one);
        tvMetro = contentView.findViewById(R.id.segmented_tv_three);
        rvArea = contentView.findViewById(R.id.rv_area);
        rvCountry = contentView.findViewById(R.id.rv_country);
        rvMetro = contentView.findViewById(R.id.rv_metro);
        rvStation = contentView.findViewById(R.id.rv_station);
    }

    /**
     * 获取区域数据
     */
    private void loadAreas() {
        HashMap<String, String> params = new HashMap<>();
        String cityId = getCityId();
        params.put("cityId", cityId);

        // onSuccess replaces the contents of areaList. The callers shown reload only while the list
        // is empty.
        HttpClient.request(ApiUrls.getHost() + ApiUrls.queryCountyAroundByCityId, this, params, new HttpCallback<ListResponse<Area>>() {
            @Override
            public void onResponseError(String code, String msg) {
                super.onResponseError(code, msg);
                Logger.i("getArea responseError ");
            }

            @Override
            public void onSuccess(ListResponse<Area> testDataBeanListResponse, Call call, Response response) {
                Logger.i("getArea onSuccess ");

                List<Area> dataList = testDataBeanListResponse.data;
                // The list is cleared only on success, so a failed reload keeps the previous
                // counties on screen.
                areaList.clear();
                int size = dataList.size();
                //加个不限
                RentRuleEntity entity;
                // The synthetic 不限 row is always at index 0. Its id is never assigned here, and
                // the click handler loads regions only for rows with a non-empty id.
                entity = new RentRuleEntity();
                entity.txt = "不限";
                areaList.add(entity);
                for (int i = 0; i < size; i++) {
                    Area data = dataList.get(i);
                    entity = new RentRuleEntity();
                    entity.txt = data.countyName;
                    // Numeric ids become strings so they can go straight into the next request's
                    // parameter map.
                    entity.id = String.valueOf(data.countyId);
                    // This gbcode later reaches requestList as the county code, through
                    // selectedAreaCode.
                    entity.code = data.gbcode;
                    areaList.add(entity);
                }
                areaAdapter.notifyDataSetChanged();
            }
        });
    }

    private String getCityCode() {
        return ((BaseActivity) activity).getCityGbCode();
    }

    private String getCityId() {

        return ((BaseActivity) activity).getCityId();
    }

    /**
     * 获取商圈
     */
    private void loadCountries(String countryId, String selectedCountry) {
        // Old regions are dropped and the adapter notified before the request, so the column is
        // empty while the new county's regions load, not showing another county's rows.
        countryList.clear();
        countryAdapter.notifyDataSetChanged();
        HashMap<String, String> params = new HashMap<>();
        params.put("countyId", countryId);

        HttpClient.request(ApiUrls.getHost() + ApiUrls.queryAllRegionByCountyIdHs, this, params, new HttpCallback<ListResponse<Country>>() {
            @Override
            public void onResponseError(String code, String msg) {
                super.onResponseError(code, msg);
                Logger.i("getArea responseError ");
            }

            @Override
            public void onSuccess(ListResponse<Country> testDataBeanListResponse, Call call, Response response) {
                Logger.i("getArea onSuccess ");

                List<Country> dataList = testDataBeanListResponse.data;
                // Cleared again on arrival, so if two requests overlap, only the rows of the last
                // response to arrive remain, with no mix of both.
                countryList.clear();
                int size = dataList.size();
                RentRuleEntity entity;

                //加个全部
                entity = new RentRuleEntity();
                entity.txt = "全部";
                countryList.add(entity);

                for (int i = 0; i < size; i++) {
                    Country data = dataList.get(i);
                    entity = new RentRuleEntity();
                    entity.txt = data.regionName;
                    entity.id = String.valueOf(data.regionId);
                    entity.code = data.regionCode;
                    // Pre-marks the region whose name matches the remembered one. The 全部 row is
                    // never pre-marked.
                    if (TextUtils.equals(data.regionName, selectedCountry)) {
                        entity.select = true;
                    }
                    countryList.add(entity);
                }
                countryAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * 获取线路
     */
    private void loadMetros() {
        HashMap<String, String> params = new HashMap<>();
        // Lines are looked up by the city's GB code, while counties use the city id.
        String cityCode = getCityCode();
        params.put("cityCode", cityCode);

        HttpClient.request(ApiUrls.getHost() + ApiUrls.queryTrafficLineByCityCode, this, params, new HttpCallback<ListResponse<Metro>>() {
            @Override
            public void onResponseError(String code, String msg) {
                super.onResponseError(code, msg);
                Logger.i("getArea responseError ");
            }

            @Override
            public void onSuccess(ListResponse<Metro> testDataBeanListResponse, Call call, Response response) {
                Logger.i("getArea onSuccess ");

                List<Metro> dataList = testDataBeanListResponse.data;
                metroList.clear();
                int size = dataList.size();
                RentRuleEntity entity;

                //加个不限
                entity = new RentRuleEntity();
                entity.txt = "不限";
                metroList.add(entity);

                for (int i = 0; i < size; i++) {
                    Metro data = dataList.get(i);
                    entity = new RentRuleEntity();
                    entity.txt = data.trafficLineName;
                    entity.id = String.valueOf(data.trafficLineId);
                    entity.code = data.trafficLineCode;
                    metroList.add(entity);
                }
                metroAdapter.notifyDataSetChanged();

            }
        });
    }


    /**
     * 获取站点
     *
     * @param lineId 线路id
     */
    private void loadStations(String lineId, String selectedStation) {
        // Same reset-before-request step as for regions, so stations of the previous line are not
        // shown while loading.
        stationList.clear();
        stationAdapter.notifyDataSetChanged();
        HashMap<String, String> params = new HashMap<>();
        params.put("trafficLineId", lineId);

        HttpClient.request(ApiUrls.getHost() + ApiUrls.queryTrafficStationByLineId, this, params, new HttpCallback<ListResponse<Station>>() {
            @Override
            public void onResponseError(String code, String msg) {
                super.onResponseError(code, msg);
                Logger.i("getArea responseError ");
            }

            @Override
            public void onSuccess(ListResponse<Station> testDataBeanListResponse, Call call, Response response) {
                Logger.i("getArea onSuccess ");

                List<Station> dataList = testDataBeanListResponse.data;
                int size = dataList.size();
                stationList.clear();
                RentRuleEntity entity;
                //加个全部
                entity = new RentRuleEntity();
                entity.txt = "全部";
                stationList.add(entity);

                for (int i = 0; i < size; i++) {
                    Station data = dataList.get(i);
                    entity = new RentRuleEntity();
                    entity.txt = data.trafficName;
                    entity.id = String.valueOf(data.trafficStationId);
                    entity.code = data.trafficCode;
                    //用来记住上次站点
                    if (TextUtils.equals(data.trafficName, selectedStation)) {
                        entity.select = true;
                    }
                    stationList.add(entity);
                }
                stationAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Only counties load up front. Metro lines load when the metro tab is tapped while its
        // list is still empty.
        loadAreas();
    }

    /**
     * 设置adapter
     */
    private void setupRecycler(RecyclerView rv, RentRuleAdapter adapter) {
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
    }

    /**
     * The tab click lambdas read the lists only when tapped, so they may be set before the lists
     * exist. The lists and adapters must exist before initData starts the county request, whose
     * callback fills areaList.
     */
    private void bindListeners() {
        //区域/地铁选中
        tvArea.setSelected(true);
        //区域/地铁点击
        tvArea.setOnClickListener(v -> {
            updateTabSelection(tvArea, tvMetro);
            // The county tab hides both metro columns. The region column comes back only if it
            // still holds rows from an earlier pick.
            rvArea.setVisibility(View.VISIBLE);
            rvMetro.setVisibility(View.GONE);
            rvStation.setVisibility(View.GONE);
            // 当点击区域时，如果区域列表为空则加载区域数据，如果商圈列表不为空则显示商圈列表
            if (tvArea.isSelected()) {
                if (areaList.isEmpty()) {
                    loadAreas();
                }
                if (!countryList.isEmpty()) {
                    rvCountry.setVisibility(View.VISIBLE);
                }
            }
        });

        tvMetro.setOnClickListener(v -> {
            updateTabSelection(tvMetro, tvArea);

            // The metro tab hides both county-side columns. The station column comes back below
            // only if it still holds rows.
            rvArea.setVisibility(View.GONE);
            rvCountry.setVisibility(View.GONE);
            rvMetro.setVisibility(View.VISIBLE);

            // 当点击地铁时，如果地铁列表为空，则加载地铁数据
            // 如果站点列表不为空且地铁已选中，则显示站点列表
            if (tvMetro.isSelected()) {
                if (metroList.isEmpty()) {
                    loadMetros();
                }
                if (!stationList.isEmpty()) {
                    rvStation.setVisibility(View.VISIBLE);
                }
            }


        });

        //区域
        areaList = new ArrayList<>();
        // Each column pairs one list with one RentRuleAdapter, and selectItem later reads the rows
        // back through that adapter's getData.
        areaAdapter = new RentRuleAdapter(activity);
        areaAdapter.updateData(areaList);
        setupRecycler(rvArea, areaAdapter);

        //商圈
        countryList = new ArrayList<>();
        countryAdapter = new RentRuleAdapter(activity);
        countryAdapter.updateData(countryList);
        setupRecycler(rvCountry, countryAdapter);

        //地铁
        metroList = new ArrayList<>();
        metroAdapter = new RentRuleAdapter(activity);
        metroAdapter.updateData(metroList);
        setupRecycler(rvMetro, metroAdapter);

        //站点
        stationList = new ArrayList<>();
        stationAdapter = new RentRuleAdapter(activity);
        stationAdapter.updateData(stationList);
        setupRecycler(rvStation, stationAdapter);

        areaAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
                RentRuleEntity data = (RentRuleEntity) item;
                RentRuleEntity entity = data;
                String area = entity.txt;
                // Tapping 不限 closes the menu and empties the region and station lists even when 不限
                // is already selected, so neither second column can reappear with old rows.
                if (TextUtils.equals(area, "不限")) {
                    rvCountry.setVisibility(View.GONE);
                    dropDownMenu.setTabText("不限");
                    dropDownMenu.closeMenu();
                    stationList.clear();
                    countryList.clear();
                }
                // Tapping the county already selected stops here, so selectItem's toggle never
                // deselects a county. An already selected 不限 closes the menu but sends no new
                // request.
                if (data.select) {
                    return;
                }
                // A fresh 不限 clears every location filter. With isCountry false and all arguments
                // empty, requestList blanks all six fields.
                if (TextUtils.equals(area, "不限")) { //神策上报
                    SensorDataHelper.INSTANCE.trackAppClick(sensorPageName, SensorDataHelper.SensorPropertyModule.DISTRICT_MODULE.getModuleName(), "不限");
                    requestList("", "", "", "", false);
                }
                // The county is stored even for 不限. Then its row becomes the only selected one.
                selectedArea = area;
                selectedAreaCode = data.code;
                //数据变化
                if (!TextUtils.isEmpty(entity.id)) {
                    // selectedCountry is passed so that a region picked before is marked again if
                    // this county has a region with the same name.
                    loadCountries(entity.id, selectedCountry);
                    rvCountry.setVisibility(View.VISIBLE);
                }
                //列表视图变化
                selectItem(areaAdapter, data);
            }
        });

        metroAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
                RentRuleEntity data = (RentRuleEntity) item;
                RentRuleEntity entity = data;
                String metro = entity.txt;
                // Mirrors the county handler: 不限 empties both second-column lists, the regions
                // included.
                if (TextUtils.equals(metro, "不限")) {
                    rvStation.setVisibility(View.GONE);
                    dropDownMenu.setTabText("不限");
                    dropDownMenu.closeMenu();
                    stationList.clear();
                    countryList.clear();
                }
                if (data.select) {
                    return;
                }
                if (TextUtils.equals(metro, "不限")) { //神策上报
                    SensorDataHelper.INSTANCE.trackAppClick(sensorPageName, SensorDataHelper.SensorPropertyModule.METRO_MODULE.getModuleName(), "不限");
                    requestList("", "", "", "", false);
                }
                selectedMetro = metro;
                selectedMetroCode = data.code;
                // selectedMetro and selectedMetroName both hold the line text. The first becomes
                // the tab text for a 全部 station pick, and the second goes into the request.
                selectedMetroName = data.txt;
                //数据变化
                if (!TextUtils.isEmpty(entity.id)) {
                    loadStations(entity.id, selectedStation);
                    rvStation.setVisibility(View.VISIBLE);
                }
                //列表视图变化
                selectItem(metroAdapter, data);
            }
        });

        countryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
                RentRuleEntity data = (RentRuleEntity) item;
                RentRuleEntity entity = data;
                // Unlike the first columns, tapping the selected region again still reaches
                // selectItem, which toggles it off, and still sends the request.
                selectItem(countryAdapter, data);
                String countryName = entity.txt;
                // 全部 stands for the whole county. The tab shows the county name, and the 全部 row's
                // code, never assigned in loadCountries, is passed as the region code.
                if (TextUtils.equals(countryName, "全部")) {
                    countryName = selectedArea;
                }

                // A region pick forgets the remembered station, so reloading stations will not
                // mark it again.
                selectedStation = "";
                //更新text
                selectedCountry = countryName;
                dropDownMenu.setTabText(countryName);
                dropDownMenu.closeMenu();
                SensorDataHelper.INSTANCE.trackAppClick(sensorPageName, SensorDataHelper.SensorPropertyModule.DISTRICT_MODULE.getModuleName(), selectedCountry);
                // With isCountry true, the county and region codes are filled and all four metro
                // fields are blanked.
                requestList(selectedAreaCode, "", data.code, "", true);
            }
        });

        stationAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
                RentRuleEntity data = (RentRuleEntity) item;
                RentRuleEntity entity = data;
                selectItem(stationAdapter, data);
                String txt = entity.txt;
                // 全部 keeps the line filter but sends an empty station name, and the tab then shows
                // the line text from selectedMetro.
                if (TextUtils.equals(txt, "全部")) {
                    txt = selectedMetro;
                    requestList(selectedMetroCode, selectedMetroName, data.code, "", false);
                } else {
                    requestList(selectedMetroCode, selectedMetroName, data.code, data.txt, false);
                }
                // A station pick forgets the remembered region, so a later county load will not
                // mark it again.
                selectedCountry = "";
                selectedStation = txt;
                SensorDataHelper.INSTANCE.trackAppClick(sensorPageName, SensorDataHelper.SensorPropertyModule.METRO_MODULE.getModuleName(), selectedStation);
                dropDownMenu.setTabText(txt);
                dropDownMenu.closeMenu();
            }
        });

    }


    /**
     * Changes the presenter's RentListRequest in place and leaves its other fields as they were.
     * The first and third arguments mean county and region codes when isCountry is true, and line
     * and station codes otherwise. For a region pick, (gbcode, "", regionCode, "", true) sets
     * countyCode and regionCode and blanks the four traffic fields. Then onFilterChanged reacts to
     * the new values.
     */
    private void requestList(String lineCode, String lineName, String stationCode, String stationName, boolean isCountry) {
        RentListRequest request = presenter.getRentRequest();
        request.countyCode = isCountry ? lineCode : "";
        request.regionCode = isCountry ? stationCode : "";
        request.trafficCode = isCountry ? "" : stationCode;
        request.trafficName = isCountry ? "" : stationName;
        request.trafficLineCode = isCountry ? "" : lineCode;
        request.trafficLineName = isCountry ? "" : lineName;
        presenter.onFilterChanged();
    }

    // 更新标签选中状态
    private void updateTabSelection(TextView selectedTab, TextView otherTab) {
        // Tapping the tab that is already selected changes nothing, so it never deselects the
        // other tab.
        if (!selectedTab.isSelected()) {
            selectedTab.setSelected(true);
            otherTab.setSelected(false);
        }
    }

    /**
     * 切换选中项，并取消其他项的选中状态
     */
    private void selectItem(RentRuleAdapter adapterT, RentRuleEntity positionT) {
        // Toggles the tapped row and clears all others, so at most one row stays selected. Tapping
        // the selected row leaves none selected.
        positionT.select = !positionT.select;
        List<RentRuleEntity> list = adapterT.getData();
        for (int i = 0, size = list.size(); i < size; i++) {
            RentRuleEntity entity = list.get(i);
            // Compared by reference, so only the exact clicked object keeps its state, even if
            // another row has equal fields.
            if (entity != positionT) {
                entity.select = false;
            }
        }
        adapterT.notifyDataSetChanged();
    }

    /**
     * Stores the activity, menu, sensor page name and presenter before anything reads them.
     * initViews must come before bindListeners, which attaches to the found views. bindListeners
     * must come before initData, whose response fills areaList.
     */
    public View createView(Activity activity, DropDownMenu dropDownMenu, String itemText, String sensorPageName, HouseRentView houseRentPresenter) {
        this.activity = activity;
        this.dropDownMenu = dropDownMenu;
        this.tabName = itemText;
        this.sensorPageName = sensorPageName;
        this.presenter = houseRentPresenter;
        View layout = View.inflate(activity, R.layout.layout_rent_list_menu_1, null);
        initViews(layout);
        bindListeners();
        initData();
        return layout;
    }

    /**
     * Shapes of the rows each request's ListResponse carries. Only the name, id and code of each
     * are copied into RentRuleEntity, so the line alias and station coordinates are not read here.
     */
    private static class Metro implements Serializable {
        String trafficLineName;
        String trafficLineAlias;
        int trafficLineId;
        String trafficLineCode;
    }

    private static class Station implements Serializable {
        String trafficName;
        int trafficStationId;
        String trafficCode;
        double longitude;
        double latitude;
    }

    private static class Area implements Serializable {
        String countyName;
        int countyId;
        String gbcode;
    }

    private static class Country implements Serializable {
        String regionName;
        int regionId;
        String regionCode;
    }
}
