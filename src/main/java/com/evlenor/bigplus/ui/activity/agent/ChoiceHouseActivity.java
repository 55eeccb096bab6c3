/*
 * Lets the user pick at most one house within a given project from a paged list that can be
 * searched by address, and returns that choice to the caller. startForResult passes the project
 * and the current house with request code 103, and initData restores both. loadData starts a
 * refresh; through the list's loading listener this sets pageNum and calls loadHouses with the
 * project's id. Rows are matched to the kept choice by house address, so the mark survives paging
 * and searching. finish is overridden to attach the choice with RESULT_OK, so every call to
 * finish, including the one behind the confirm button, returns it.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.app.Activity;
import android.content.Intent;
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
import com.evlenor.bigplus.adapter.ChoiceHouseAdapter;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.agent.ChoiceHouseEntity;
import com.evlenor.bigplus.entity.agent.ChoiceProjectEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.widget.ClearEditText;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 经纪人模块选择客户房源
 */
public class ChoiceHouseActivity extends BaseActivity {

    @BindView(R.id.house_search)
    ClearEditText houseSearch;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;

    private ChoiceHouseAdapter adapter;

    /**
     * One-based page: onRefresh sets it to 1, onLoadMore raises it before the request, and a
     * failed later page lowers it back.
     */
    private int pageNum;
    /**
     * Sent as "houseAddress"; null means no filter.
     */
    private String searchText;

    /**
     * Its id scopes every house query.
     */
    private ChoiceProjectEntity project;
    /**
     * Matched to rows by houseAddress; a choice with a null address never marks any row.
     */
    private ChoiceHouseEntity selectedHouse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_house;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without a project the screen finishes at once, and through the overridden finish this
        // still returns RESULT_OK with a null house, because selectedHouse is read only below.
        if (intent.hasExtra("choice_project")) {
            project = (ChoiceProjectEntity) intent.getSerializableExtra("choice_project");
        } else {
            finish();
        }

        // startForResult always sets this extra, so it is present even when the caller passed
        // null.
        if (intent.hasExtra("choice_house")) {
            selectedHouse = (ChoiceHouseEntity) intent.getSerializableExtra("choice_house");
        }

        xrecyclerview.setLoadingMoreEnabled(true);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChoiceHouseAdapter(context, 1);
        xrecyclerview.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(xrecyclerview, adapter));
    }

    @Override
    protected void setListeners() {
        super.setListeners();

        loadingLayout.setLoadingEnabled(false);

        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadHouses();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                loadHouses();
            }
        });

        houseSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // The true return consumes every editor action, but only the search action starts
                // a query from page 1 through refresh().
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    searchText = houseSearch.getText().toString();
                    xrecyclerview.refresh();
                }
                return true;
            }
        });

        houseSearch.setOnClearListener(new ClearEditText.OnClearListener() {
            @Override
            public void onClear() {
                InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // Clearing drops the address filter and reloads from page 1.
                searchText = null;
                xrecyclerview.refresh();
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
                ChoiceHouseEntity entity = (ChoiceHouseEntity) item;
                // Single choice: tapping the chosen row deselects it, and tapping another clears
                // all flags first. With A chosen, tapping B leaves only B chosen.
                if (entity.choice) {
                    entity.choice = false;
                    selectedHouse = null;
                } else {
                    for (ChoiceHouseEntity houseEntity : adapter.getData()) {
                        houseEntity.choice = false;
                    }
                    entity.choice = true;
                    selectedHouse = entity;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    public static void startForResult(Activity activity, ChoiceProjectEntity project, ChoiceHouseEntity houseEntity) {
        Intent intent = new Intent(activity, ChoiceHouseActivity.class);
        intent.putExtra("choice_project", project);
        intent.putExtra("choice_house", houseEntity);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Callers match request code 103 and read the house back under "choice_house".
        activity.startActivityForResult(intent, 103);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // The result is attached in the overridden finish below.
        finish();
    }

    @Override
    protected void loadData() {
        loadingLayout.showLoading();
        xrecyclerview.refresh();
    }

    private void loadHouses() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", project.id);
        map.put("houseAddress", searchText);
        map.put("page", pageNum);
        // Ten rows per page, sent as a number.
        map.put("pageSize", 10);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.searchHouse,
                this, map, new HttpCallback<ListResponse<ChoiceHouseEntity>>() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        handleApiError(errorCode, errorMsg);
                        // A failed first page ends the refresh. A failed later page steps pageNum
                        // back so the next load-more retries it; a failed page 3 leaves pageNum at
                        // 2.
                        if (pageNum == 1) {
                            xrecyclerview.refreshComplete();
                        } else {
                            pageNum--;
                            xrecyclerview.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onSuccess(ListResponse<ChoiceHouseEntity> response, Call call, Response response1) {
                        List<ChoiceHouseEntity> list = response.rows;
                        // Each response brings new objects, so flags are reset and the row whose
                        // address equals the chosen house's is marked again.
                        for (ChoiceHouseEntity entity : list) {
                            entity.choice = false;
                            if (selectedHouse != null && selectedHouse.houseAddress != null
                                    && selectedHouse.houseAddress.equals(entity.houseAddress)) {
                                entity.choice = true;
                            }
                        }

                        // total counts all matching houses rather than this page's; zero shows the
                        // empty state.
                        if (response.total != 0) {
                            loadingLayout.hideLoading();
                        } else {
                            loadingLayout.showEmpty();
                        }

                        // Page 1 replaces the rows, and paging stays on only while fewer rows are
                        // held than total. With total 15, page 1 holds 10 and allows more; page 2
                        // reaches 15, and setNoMore stops it.
                        if (pageNum == 1) {
                            adapter.updateData(list);
                            xrecyclerview.refreshComplete();
                            xrecyclerview.setLoadingMoreEnabled(adapter.getItemCount() >= response.total ? false : true);
                        } else {
                            adapter.addAll(list);
                            if (adapter.getItemCount() >= response.total) {
                                xrecyclerview.setNoMore(true);
                            } else {
                                xrecyclerview.loadMoreComplete();
                            }
                        }

                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void finish() {
        // The result code is always RESULT_OK, carrying the current selection, which is null when
        // nothing is chosen.
        Intent intent = new Intent();
        intent.putExtra("choice_house", selectedHouse);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }
}
