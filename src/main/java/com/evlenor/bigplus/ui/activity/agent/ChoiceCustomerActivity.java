/*
 * Lets the user pick at most one recommendation customer from a paged, searchable list and hands
 * the choice back to the caller. startForResult sends the current choice under "custumer_entity"
 * with request code 101, and initData restores it. loadData starts a refresh; through the list's
 * loading listener this sets pageNum and calls loadCustomers. Each response re-marks the row whose
 * id matches the kept choice, so the choice survives paging and searching, while requestSeq
 * discards responses overtaken by a newer request. The confirm button returns the choice, possibly
 * null, with RESULT_OK.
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
import com.evlenor.bigplus.adapter.RecommendCustomerAdapter;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.agent.RcommendationCustomersEntity;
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
 * 服务经纪人选择推荐客户
 */
public class ChoiceCustomerActivity extends BaseActivity {

    @BindView(R.id.customer_search)
    ClearEditText customerSearch;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;

    /**
     * Created in initData and used by setListeners, so setListeners works only once initData has
     * run.
     */
    private RecommendCustomerAdapter adapter;

    /**
     * One-based page index: onRefresh sets it to 1, onLoadMore raises it before requesting, and a
     * failed later page lowers it again.
     */
    private int pageNum;
    /**
     * Sent as the "customer" parameter; null means no filter.
     */
    private String searchText;
    /**
     * Incremented for every request; a response whose number is no longer current is dropped.
     */
    private int requestSeq;

    /**
     * Rows are matched to it by id rather than by object identity, and it is what the confirm
     * button returns.
     */
    private RcommendationCustomersEntity selectedCustomer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_customer;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // startForResult always puts this extra, so hasExtra is true even when the caller passed
        // null, and the field then stays null.
        if (intent.hasExtra("custumer_entity")) {
            selectedCustomer = (RcommendationCustomersEntity) intent.getSerializableExtra("custumer_entity");
        }

        xrecyclerview.setLoadingMoreEnabled(true);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecommendCustomerAdapter(context, 1);
        // The list shows the wrapper returned by the animation helper; the raw adapter is kept for
        // data and selection changes.
        xrecyclerview.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(xrecyclerview, adapter));
    }

    @Override
    protected void setListeners() {
        super.setListeners();

        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadCustomers();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                loadCustomers();
            }
        });

        customerSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    // refresh() runs the onRefresh callback above, so the new text is applied from
                    // page 1.
                    searchText = customerSearch.getText().toString();
                    xrecyclerview.refresh();
                }
                return true;
            }
        });

        customerSearch.setOnClearListener(new ClearEditText.OnClearListener() {
            @Override
            public void onClear() {
                InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                searchText = null;
                xrecyclerview.refresh();
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
                RcommendationCustomersEntity entity = (RcommendationCustomersEntity) item;
                // Single choice: tapping the chosen row deselects it, and tapping another clears
                // every flag first. With A chosen, tapping B leaves only B chosen, and tapping B
                // again leaves none.
                if (entity.choice) {
                    entity.choice = false;
                    selectedCustomer = null;
                } else {
                    for (RcommendationCustomersEntity customersEntity : adapter.getData()) {
                        customersEntity.choice = false;
                    }
                    entity.choice = true;
                    selectedCustomer = entity;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Callers match request code 101 in onActivityResult and read the result under the same
     * "custumer_entity" key.
     */
    public static void startForResult(Activity activity, RcommendationCustomersEntity entity) {
        Intent intent = new Intent(activity, ChoiceCustomerActivity.class);
        intent.putExtra("custumer_entity", entity);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, 101);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        Intent intent = new Intent();
        // Sent even when nothing is chosen, so the caller can receive a null customer; leaving
        // without this button sets no result, which Android reports as RESULT_CANCELED.
        intent.putExtra("custumer_entity", selectedCustomer);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void loadData() {
        loadingLayout.showLoading();
        xrecyclerview.refresh();
    }

    private void loadCustomers() {
        Map<String, Object> map = new HashMap<>();
        map.put("customer", searchText);
        map.put("page", pageNum);
        map.put("pageSize", "10");
        // page and seq are captured so the callbacks judge a response by the request that produced
        // it. For example, page 2 is in flight as seq 3 and then a search sends page 1 as seq 4;
        // when seq 3 answers, requestSeq is 4, so that response is dropped.
        final int page = pageNum;
        final int seq = ++requestSeq;
        HttpClient.request(ApiUrls.getHost() + ApiUrls.brokerRecommendationCustomers,
                this, map, new HttpCallback<ListResponse<RcommendationCustomersEntity>>() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        // Runs before the staleness check, so errors from dropped requests are
                        // still reported.
                        handleApiError(errorCode, errorMsg);
                        if (seq != requestSeq) {
                            return;
                        }
                        // A failed first page just ends the refresh. A failed later page steps
                        // pageNum back so the next load-more asks for the same page; a failed page
                        // 3 leaves pageNum at 2.
                        if (page == 1) {
                            xrecyclerview.refreshComplete();
                        } else {
                            pageNum--;
                            xrecyclerview.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onSuccess(ListResponse<RcommendationCustomersEntity> response, Call call, Response response1) {
                        if (seq != requestSeq) {
                            return;
                        }
                        List<RcommendationCustomersEntity> list = response.rows;
                        // Rows are new objects on every response, so their flags are reset and the
                        // chosen one is found again by id.
                        for (RcommendationCustomersEntity entity : list) {
                            entity.choice = false;
                            if (selectedCustomer != null && selectedCustomer.id.equals(entity.id)) {
                                entity.choice = true;
                            }
                        }

                        // total counts all matching rows rather than this page's, as the
                        // comparisons below use it; zero shows the empty state.
                        if (response.total != 0) {
                            loadingLayout.hideLoading();
                        } else {
                            loadingLayout.showEmpty();
                        }

                        // Page 1 replaces the rows and keeps load-more on only while fewer rows
                        // are held than total. With total 23, page 1 holds 10 and allows more;
                        // page 2 reaches 20 and completes; page 3 reaches 23, and setNoMore ends
                        // paging.
                        if (page == 1) {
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
}
