/*
 * Shows the current user's commission records as a paged list that refreshes from page 1 and
 * appends on scroll. initData reads three code lists from the local flex-values cache by parent
 * code and hands them to the adapter. loadData shows the loading view and calls refresh, which
 * reaches loadRecords through the loading listener. loadRecords requests ten rows per page and
 * uses the server's total count to decide whether more pages remain.
 */
package com.evlenor.bigplus.ui.activity.agent;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.adapter.CommissionDetailAdapter;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.FlexValuesDao;
import com.evlenor.bigplus.entity.agent.CommissionDetailEntity;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 佣金明细
 */
public class CommissionDetailActivity extends BaseActivity {
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * Page index counted from 1. Refresh sets it to 1, load-more raises it, and a failed later
     * page steps it back.
     */
    private int pageNum;
    private CommissionDetailAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission_detail;
    }

    @Override
    protected void initData() {
        FlexValuesDao flexValuesDao = new FlexValuesDao(getDatabaseHelper());
        // The three lists are fetched by their parent codes and passed to the adapter unchanged.
        List<FlexValuesEntity> commissionTypes = flexValuesDao.queryBySuperCode("1010006");
        List<FlexValuesEntity> rewardMethods = flexValuesDao.queryBySuperCode("10100010");
        List<FlexValuesEntity> statuses = flexValuesDao.queryBySuperCode("10100011");

        adapter = new CommissionDetailAdapter(context, 1, commissionTypes, rewardMethods, statuses);
        xrecyclerview.setLoadingMoreEnabled(true);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        xrecyclerview.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(xrecyclerview, adapter));
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setListeners() {
        super.setListeners();
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes loadRecords replace the adapter's data instead of appending to it.
                pageNum = 1;
                loadRecords();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                loadRecords();
            }
        });
        // Sets the image and the two messages used by the empty view.
        loadingLayout.showEmptyView(R.mipmap.nodata, "暂无数据", "快快去赚取佣金吧!");
        loadingLayout.setLoadingEnabled(false);
    }

    @Override
    protected void loadData() {
        loadingLayout.showLoading();
        xrecyclerview.refresh();
    }

    private void loadRecords() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", AppApplication.userData.getId());
        params.put("page", pageNum);
        // pageSize is sent as the string "10", while page is sent as an int.
        params.put("pageSize", "10");
        HttpClient.request(ApiUrls.getHost() + ApiUrls.commissionGetPage, this, params, new HttpCallback<ListResponse<CommissionDetailEntity>>() {
            @Override
            public void onFailure(String errCode, String msg) {
                // Failure ends whichever indicator is running. On page 1 it closes the pull
                // refresh. On a later page it steps pageNum back so the next load-more retries
                // that page.
                handleApiError(errCode, msg);
                if (pageNum == 1) {
                    xrecyclerview.refreshComplete();
                } else {
                    pageNum--;
                    xrecyclerview.loadMoreComplete();
                }
            }

            @Override
            public void onSuccess(ListResponse<CommissionDetailEntity> data, Call call, Response response) {
                List<CommissionDetailEntity> list = data.rows;
                // A server total of zero shows the error state instead of the list.
                if (0 != data.total) {
                    loadingLayout.hideLoading();
                } else {
                    loadingLayout.showError();
                }
                // Example with total 12: page 1 holds 10 rows, and 10 != 12 keeps load-more on.
                // Page 2 brings the count to 12, and 12 >= 12 marks no more.
                if (pageNum == 1) {
                    adapter.updateData(list);
                    xrecyclerview.refreshComplete();
                    xrecyclerview.setLoadingMoreEnabled(adapter.getItemCount() != data.total);
                } else {
                    adapter.addAll(list);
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
