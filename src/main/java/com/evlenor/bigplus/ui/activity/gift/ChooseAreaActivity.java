/*
 * Lets the user pick a project inside a city, loading the city's project list from the server with
 * an optional alias keyword. initData shows the area passed in the Intent as a "current" row.
 * loadData reads the saved city name from SpUtils, looks up its id in the local CityDao table, and
 * loads projects. Picking another city opens CityChooseActivity, and the choice returns as a
 * CityChooseForAreaEvent on RxBus, which triggers a reload. Tapping a project saves the city and
 * project to SpUtils, posts an AreaChooseEvent and closes. The keyword is used once: it is reset
 * to "" after every response.
 */
package com.evlenor.bigplus.ui.activity.gift;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.gift.AreaProjectAdapter;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.CityDao;
import com.evlenor.bigplus.entity.gift.AreaProjectAllEntity;
import com.evlenor.bigplus.entity.gift.AreaProjectEntity;
import com.evlenor.bigplus.entity.others.CityEntity;
import com.evlenor.bigplus.event2.AreaChooseEvent;
import com.evlenor.bigplus.event2.CityChooseForAreaEvent;
import com.evlenor.bigplus.ui.activity.others.CityChooseActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.ClearableEditText;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ChooseAreaActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.choose_listview)
    ListView chooseListview;
    @BindView(R.id.searcharea_cityname)
    TextView searcharea_cityname;
    @BindView(R.id.choosearea_amomentlay)
    LinearLayout chooseaeraAmomentlay;
    @BindView(R.id.amoment_citylay)
    LinearLayout amomentCitylay;
    @BindView(R.id.amoment_areaname)
    TextView amomentAreaname;
    @BindView(R.id.listview_lay)
    LinearLayout listview_lay;
    @BindView(R.id.choosearea_nodata)
    TextView chooseareaNodata;
    @BindView(R.id.searcharea_cleardit)
    ClearableEditText searchareaCleardit;
    @BindView(R.id.searcharea_searchbt)
    TextView searchareaSearchbt;
    /**
     * Held so onDestroy can dispose the RxBus subscription.
     */
    private Disposable subscription;
    Activity activity = this;
    String cityId, areaId, cityName, areaName, areaNameCache, areaIdCache, savedCity, currentCityId;
    /**
     * Replaced on each successful load; item clicks index into it by list position.
     */
    List<AreaProjectEntity> projectList;
    List<AreaProjectAllEntity> areaProjectAllList;
    String keyword = "";
    AreaProjectAdapter projectAdapter;

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_area;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        areaId = intent.getStringExtra("areaId");
        areaName = intent.getStringExtra("areaName");
        areaNameCache = areaName;
        areaIdCache = areaId;
        // The "current area" row appears only when the Intent carried a non-empty area name.
        if (StringUtils2.isNotEmpty(areaName)) {
            amomentAreaname.setText(areaName);
            amomentCitylay.setVisibility(View.VISIBLE);
        } else {
            amomentCitylay.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        subscription = RxBus.getInstance().toObservable(CityChooseForAreaEvent.class)
                .subscribe(new Consumer<CityChooseForAreaEvent>() {
                    @Override
                    public void accept(CityChooseForAreaEvent result) throws Exception {
                        // Only non-empty values replace the stored name and id, so an event
                        // without an id keeps the previous cityId.
                        if (!StringUtils2.isEmpty(result.getCityName())) {
                            cityName = result.getCityName();
                        }
                        if (!StringUtils2.isEmpty(result.getCityId())) {
                            cityId = result.getCityId();
                        }
                        // Checks that the view reference is not null before setting its text,
                        // since events can arrive at any time.
                        if (!TextUtils.isEmpty(cityName) && searcharea_cityname != null) {
                            searcharea_cityname.setText(cityName);
                        }

                        loadProjects();
                    }
                });

    }

    @Override
    protected void setListeners() {
        super.setListeners();
        searcharea_cityname.setOnClickListener(this);
        chooseaeraAmomentlay.setOnClickListener(this);
        searchareaSearchbt.setOnClickListener(this);
        chooseListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The project alias and project id are posted as the chosen area's name and id.
                String tempcityname = projectList.get(position).getProjectAlias();
                String tempcityid = projectList.get(position).getProjectId();
                //保存全局城市名
                SpUtils.putString("choose_city", cityName);
                //保存全局项目信息
                SpUtils.putObject("project_gpsinfo", projectList.get(position));
                // Posts the selection so that subscribers elsewhere receive it; this screen then
                // closes.
                RxBus.getInstance().post(new AreaChooseEvent(cityName, cityId, tempcityname, tempcityid));
                ChooseAreaActivity.this.finish();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        searchareaCleardit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field reloads with the current keyword, which is "" unless a search
                // is pending, so the full list comes back.
                if (StringUtils2.isEmpty(s)) {
                    loadProjects();
                }

            }
        });
    }

    /**
     * 加载项目信息
     */
    public void loadProjects() {
        String url = ApiUrls.getHost() + ApiUrls.projectList23;
        Map<String, String> params = new HashMap<>();
        // cityId is whatever loadSavedCity or the last city event left, possibly still null.
        params.put("cityId", cityId);
        params.put("longitude", "");
        params.put("latitude", "");
        params.put("projectAlias", keyword);
        Log.e("getChooseAreData", "getChooseAreData==>");
        HttpClient.request(url, activity, params, new HttpCallback<ListResponse<AreaProjectAllEntity>>() {

            @Override
            public void onResponseError(String s, String s1) {
                super.onResponseError(s, s1);
                Log.e("PROJECT_LIST", "responseError==>");
                // The keyword is reset on error as well, so the next load searches without it.
                keyword = "";
                handleApiError(s, s1);
            }

            @Override
            public void onSuccess(ListResponse<AreaProjectAllEntity> listResponse, Call call, Response response) {
                Log.e("PROJECT_LIST", "onSuccess==>");
                areaProjectAllList = new ArrayList<>();
                areaProjectAllList = listResponse.data;
                projectList = new ArrayList<>();
                // Only the first group's projectArray is shown. For example, if the reply holds
                // two groups, the second group's projects are ignored.
                if (StringUtils2.isNotEmpty(areaProjectAllList) && StringUtils2.isNotEmpty(areaProjectAllList.get(0))) {
                    if (StringUtils2.isNotEmpty(areaProjectAllList.get(0).getProjectArray())) {
                        projectList = areaProjectAllList.get(0).getProjectArray();
                    }
                }
                // A new adapter is built on every load instead of updating the old one.
                projectAdapter = new AreaProjectAdapter(activity, projectList);
                chooseListview.setAdapter(projectAdapter);
                keyword = "";
                // An empty result hides the list and shows the not-yet-available notice instead.
                if (StringUtils2.isNotEmpty(projectList)) {
                    chooseListview.setVisibility(View.VISIBLE);
                    chooseareaNodata.setText("");
                } else {
                    chooseListview.setVisibility(View.GONE);
                    chooseareaNodata.setText("暂未开通，敬请期待");
                }
            }
        });
    }

    /**
     * 加载当前选择城市的信息
     */
    public void loadSavedCity() {
        CityDao cityDao = new CityDao(getDatabaseHelper());
        List<CityEntity> cityEntityList = cityDao.queryAll();
        // The default "" keeps the equals call below from failing when no city was saved.
        savedCity = SpUtils.getString("choose_city", "");
        if (StringUtils2.isNotEmpty(cityEntityList)) {
            for (CityEntity cityEntity : cityEntityList) {
                if (StringUtils2.isNotEmpty(cityEntity)) {
                    // Matches by exact city name. If several rows match, the last one wins; if
                    // none does, cityId keeps its earlier value.
                    if (savedCity.equals(cityEntity.cityname)) {
                        if (StringUtils2.isNotEmpty(cityEntity.cityid)) {
                            cityId = String.valueOf(cityEntity.cityid);
                            currentCityId = String.valueOf(cityId);
                        }
                    }
                }
            }
        }
        // Projects are loaded even when no saved city matched.
        loadProjects();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searcharea_cityname:
                Intent intent = new Intent(context, CityChooseActivity.class);
                // The chosen city comes back only through the RxBus event subscribed in
                // initEvents, not as an activity result.
                intent.putExtra("save_city", false);
                startActivity(intent);
                break;
            case R.id.choosearea_amomentlay:
                finish();
                break;
            case R.id.searcharea_searchbt:
                // Takes the field text as a one-shot search keyword.
                keyword = searchareaCleardit.getText().toString();
                loadProjects();
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscription.dispose();
    }

    @Override
    protected void loadData() {
        // Shows the saved city name before loadSavedCity resolves its id.
        cityName = SpUtils.getString("choose_city", "");
        if (!StringUtils2.isEmpty(cityName)) {
            searcharea_cityname.setText(cityName);
        }
        loadSavedCity();
    }
}
