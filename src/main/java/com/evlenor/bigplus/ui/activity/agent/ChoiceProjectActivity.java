/*
 * Lets the user pick at most one project from a paged, searchable list filtered by city, and hands
 * the pick back to the caller as a result. The city name comes from shared preferences or from a
 * CityChooseForAreaEvent on RxBus. refreshCityId turns that name into an id using the cached city
 * table. Every refresh of the list calls loadProjects with page 1, and each load-more raises
 * pageNum first. The pick is held in selectedProject and in each row's choice flag, and
 * loadProjects re-applies that flag by id, so the mark survives reloads and paging.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.adapter.ChoiceProjectAdapter;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.CityDao;
import com.evlenor.bigplus.entity.agent.ChoiceProjectEntity;
import com.evlenor.bigplus.entity.others.CityEntity;
import com.evlenor.bigplus.event2.CityChooseForAreaEvent;
import com.evlenor.bigplus.ui.activity.others.CityChooseActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.widget.ClearEditText;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 选择项目
 */
public class ChoiceProjectActivity extends BaseActivity {

    @BindView(R.id.project_city)
    TextView projectCity;
    @BindView(R.id.project_search)
    ClearEditText projectSearch;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private ChoiceProjectAdapter adapter;
    /**
     * Holds the current pick, or null for none. It starts from the caller's choice_project extra
     * and is returned by the confirm button.
     */
    private ChoiceProjectEntity selectedProject;
    /**
     * Sent as the type parameter of every search. It falls back to "1" when the starting intent
     * has no type extra.
     */
    private String projectType;
    /**
     * A null value means no keyword filter. The search action sets it and the clear button resets
     * it to null.
     */
    private String keyword;
    private String cityId, cityName;
    /**
     * Page index for loadProjects, counted from 1. Refresh sets it to 1, load-more raises it, and
     * a failed later page steps it back.
     */
    private int pageNum;
    /**
     * Kept so that onDestroy can dispose the city event subscription that initEvents creates.
     */
    private Disposable cityEventSubscription;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_project;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The starting intent must carry extras, as startForResult always supplies.
        projectType = intent.getExtras().getString("type", "1");
        if (intent.hasExtra("choice_project")) {
            selectedProject = (ChoiceProjectEntity) intent.getSerializableExtra("choice_project");
        }

        xrecyclerview.setLoadingMoreEnabled(true);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChoiceProjectAdapter(context, 1);
        // Only the raw adapter is kept in the field, because the item listener and all data
        // updates go through it rather than through the animated wrapper.
        xrecyclerview.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(xrecyclerview, adapter));
        // The "" default keeps cityName non-null, which the contains test in refreshCityId needs.
        // An empty name leaves the header label as the layout set it.
        cityName = SpUtils.getString("choose_city", "");
        if (!StringUtils2.isEmpty(cityName)) {
            projectCity.setText(cityName);
        }
    }

    @OnClick({R.id.project_city, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.project_city:
                // The chooser's answer arrives as a CityChooseForAreaEvent in initEvents, not as
                // an activity result.
                Intent intent = new Intent(context, CityChooseActivity.class);
                intent.putExtra(CityChooseActivity.EXTRA_IS_DISTRIBUTION, true);
                intent.putExtra("save_city", false);
                startActivity(intent);
                break;
            case R.id.confirm:
                //确认,返回数据
                if (null == selectedProject) {
                    finish();
                } else {
                    Intent intent2 = new Intent();
                    intent2.putExtra("choice_project", selectedProject);
                    setResult(RESULT_OK, intent2);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setListeners() {
        super.setListeners();
        loadingLayout.setLoadingEnabled(false);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes loadProjects replace the list instead of appending to
                // it.
                pageNum = 1;
                loadProjects();
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request goes out. The failure path in
                // loadProjects steps it back, so the next load-more asks for the same page again.
                pageNum++;
                loadProjects();
            }
        });
        projectSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Only the keyboard's search action does anything. The listener still returns
                    // true for every action, so all other actions are consumed as well.
                    case EditorInfo.IME_ACTION_SEARCH: {
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(ChoiceProjectActivity.this.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                        keyword = projectSearch.getText().toString();
                        // refresh() runs onRefresh, so a new keyword always restarts the list from
                        // page 1.
                        xrecyclerview.refresh();
                        break;
                    }
                }
                return true;
            }
        });
        projectSearch.setOnClearListener(new ClearEditText.OnClearListener() {
            @Override
            public void onClear() {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(ChoiceProjectActivity.this.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                keyword = null;
                xrecyclerview.refresh();
            }
        });
        // The adapter must already exist at this point; initData creates it.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, Object data, int position) {
                ChoiceProjectEntity entity = (ChoiceProjectEntity) data;
                // Tapping the picked row unpicks it. Tapping any other row first clears every
                // flag, so at most one row is marked. Example with rows A (picked) and B: tapping
                // B sets A to false and B to true, and selectedProject becomes B.
                if (entity.choice) {
                    entity.choice = false;
                    selectedProject = null;
                } else {
                    for (ChoiceProjectEntity projectEntity : adapter.getData()) {
                        projectEntity.choice = false;
                    }
                    entity.choice = true;
                    selectedProject = entity;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void loadData() {
        // Resolving the city id also triggers the first refresh of the list.
        refreshCityId();
    }

    /**
     * Opens this screen with request code 102, passing the current pick (null for none) and the
     * project type.
     */
    public static void startForResult(Activity context, ChoiceProjectEntity entity, String type) {
        Intent intent = new Intent(context, ChoiceProjectActivity.class);
        intent.putExtra("choice_project", entity);
        intent.putExtra("type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivityForResult(intent, 102);
    }


    /**
     * Maps cityName to an id using the cached city list. Any city whose name appears inside
     * cityName matches, and the last match in list order wins. With no match, cityId keeps its
     * value. It then reloads from page 1.
     */
    public void refreshCityId() {
        CityDao cityDao = new CityDao(getDatabaseHelper());
        List<CityEntity> cityList = cityDao.queryAll();
        if (StringUtils2.isNotEmpty(cityList)) {
            for (CityEntity cityEntity : cityList) {
                // Example: a cityName of "X City" matches a cached cityname of "X".
                if (cityName.contains(cityEntity.cityname)) {
                    cityId = String.valueOf(cityEntity.cityid);
                }
            }
        }
        loadingLayout.showLoading();
        xrecyclerview.refresh();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops city events from reaching views that have already been torn down.
        cityEventSubscription.dispose();
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        cityEventSubscription = RxBus.getInstance().toObservable(CityChooseForAreaEvent.class).subscribe(new Consumer<CityChooseForAreaEvent>() {
            @Override
            public void accept(CityChooseForAreaEvent event) throws Exception {
                // An event field that is empty leaves the current value unchanged. So an event
                // that carries only a name keeps the previous cityId, and that id is not looked up
                // again from the name.
                if (!StringUtils2.isEmpty(event.getCityName())) {
                    cityName = event.getCityName();
                }
                if (!StringUtils2.isEmpty(event.getCityId())) {
                    cityId = event.getCityId();
                }
                if (!TextUtils.isEmpty(cityName)) {
                    projectCity.setText(cityName);
                }
                loadingLayout.showLoading();
                xrecyclerview.refresh();
            }
        });
    }


    private void loadProjects() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", projectType);
        params.put("keyword", keyword);
        // keyword and cityId may both be null at this point.
        params.put("cityId", cityId);
        params.put("withCityCode", "1");
        params.put("page", pageNum);
        params.put("pageSize", 10);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.searchProject, this, params, new HttpCallback<ListResponse<ChoiceProjectEntity>>() {
            @Override
            public void onFailure(String errCode, String msg) {
                // After a failed later page, the step back lets the next load-more retry that same
                // page. A failed first page leaves pageNum at 1.
                if (pageNum > 1) {
                    pageNum--;
                    xrecyclerview.loadMoreComplete();
                }
                handleApiError(errCode, msg);
            }

            @Override
            public void onSuccess(ListResponse<ChoiceProjectEntity> data, Call call, Response response) {
                List<ChoiceProjectEntity> rows = data.rows;
                // Each row's flag is reset and then set again only when its id equals the picked
                // id. The chosen project therefore stays marked on any page that contains it.
                // selectedProject.id must be non-null whenever a pick exists.
                for (ChoiceProjectEntity entity : rows) {
                    entity.choice = false;
                    if (null != selectedProject && selectedProject.id.equals(entity.id)) {
                        entity.choice = true;
                    }
                }
                // data.total is the server's full count, not the size of this page. A total of
                // zero shows the error state.
                if (0 != data.total) {
                    loadingLayout.hideLoading();
                } else {
                    loadingLayout.showError();
                }
                // Page 1 replaces the data and later pages append to it. Example with total 25:
                // page 1 gives 10 rows, and 10 != 25 keeps load-more on. Page 2 brings the count
                // to 20, which is below 25, so loadMoreComplete runs. Page 3 reaches 25, and 25 >=
                // 25 calls setNoMore.
                if (pageNum == 1) {
                    adapter.updateData(rows);
                    xrecyclerview.refreshComplete();
                    xrecyclerview.setLoadingMoreEnabled(adapter.getItemCount() != data.total);
                } else {
                    adapter.addAll(rows);
                    if (adapter.getItemCount() >= data.total) {
                        xrecyclerview.setNoMore(true);
                    } else {
                        xrecyclerview.loadMoreComplete();
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
