/*
 * Lists the user's lease change records, ten rows per request. Pull-to-refresh resets pageIndex to
 * 1 and scrolling to the end increments it, and both then call loadChangeList. That method posts
 * userId, pagesize and page to the lease query URL. Its callback replaces or appends the adapter's
 * rows, settles the list's indicators, and shows the empty view when no rows remain. pageIndex is
 * the only paging state and is shared between the listeners and the callback, which reads it when
 * the reply arrives. Tapping a row opens LeaseDetailActivity with that row's changeType and id.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.service.LeaseChangeAdapter;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.FlexValuesDao;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.entity.service.LeaseChangeEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class LeaseChangeActivity extends BaseActivity {
    @BindView(R.id.x_recycler_view)
    protected XRecyclerView xrecyclerview;
    private LeaseChangeAdapter adapter;
    /**
     * Page number of the latest request, where 1 is the first page. It stays 0 until the first
     * onRefresh sets it.
     */
    private int pageIndex;

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        // Options under the given parent code are read from the local cache and passed to the
        // adapter.
        List<FlexValuesEntity> flexValuesEntities = new FlexValuesDao(getDatabaseHelper()).queryBySuperCode("1001002");
        xrecyclerview.setLoadingMoreEnabled(true);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LeaseChangeAdapter(context, 1, flexValuesEntities);
        xrecyclerview.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(xrecyclerview, adapter));

    }

    @Override
    protected void setListeners() {
        super.setListeners();
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadChangeList();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadChangeList();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object data, int position) {
                // changeType and id are the two extras LeaseDetailActivity reads in its initData.
                LeaseChangeEntity leaseChangeEntity = (LeaseChangeEntity) adapter.getItem(position);
                Intent intent = new Intent(LeaseChangeActivity.this, LeaseDetailActivity.class);
                intent.putExtra("changeType", leaseChangeEntity.changeType);
                intent.putExtra("id", leaseChangeEntity.id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {
        // When checkCheckIn fails, no request is made and the list stays as it is.
        if (checkCheckIn()) {
            // 网络请求加载
            xrecyclerview.refresh();
        }
    }


    private void loadChangeList() {
        Map<String, Object> parameter = new HashMap<>();
        // AppApplication.userData must already be set, because getId is called on it here.
        parameter.put("userId", AppApplication.userData.getId());
        parameter.put("pagesize", 10);
        parameter.put("page", pageIndex);

        HttpClient.request(ApiUrls.getHost() + ApiUrls.personLeaseQuery,
                this, parameter,
                new HttpCallback<ListResponse<LeaseChangeEntity>>() {

                    @Override
                    public void onFailure(String code, String message) {
                        // A null list field means the bindings were cleared before the reply came,
                        // so the reply is dropped.
                        if (xrecyclerview == null)
                            return;

                        handleApiError(code, message);
                        // On a failed later page, pageIndex steps back so the next load-more asks
                        // for the same page again. For example, a failed page 3 leaves pageIndex
                        // at 2, and the retry requests 3.
                        if (pageIndex == 1) {
                            xrecyclerview.refreshComplete();
                        } else {
                            pageIndex--;
                            xrecyclerview.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onSuccess(
                            ListResponse<LeaseChangeEntity> responseObjectTData, Call call, Response response) {
                        if (xrecyclerview == null)
                            return;

                        List<LeaseChangeEntity> list = responseObjectTData.rows;
                        if (pageIndex == 1) {
                            // Page 1 replaces all rows, so a refresh never keeps rows from an
                            // earlier load.
                            adapter.updateData(list);
                            xrecyclerview.refreshComplete();

                            // Load-more stays on only while the first page holds a row count other
                            // than total. For example, total 10 with 10 rows turns it off.
                            xrecyclerview.setLoadingMoreEnabled(!(adapter.getItemCount() == responseObjectTData.total));
                        } else {
                            adapter.addAll(list);
                            // Later pages compare the accumulated count with total. With total 25,
                            // page 3 brings the count to 25 and ends paging. After page 2 the
                            // count is 20 and only the footer's loading state ends.
                            if (adapter.getItemCount() >= responseObjectTData.total) {
                                xrecyclerview.setNoMore(true);
                            } else {
                                xrecyclerview.loadMoreComplete();
                            }
                        }
                        adapter.notifyDataSetChanged();

                        // Decided from all rows now held by the adapter, whichever page it was.
                        if (adapter.getItemCount() > 0) {
                            loadingLayout.hideLoading();
                        } else {
                            // An empty first reply lands here. An empty later page does not, as
                            // long as earlier rows remain.
                            loadingLayout.showEmptyView();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leasechange;
    }
}
