/*
 * Loads one paged list for a meter contract and shows it in a pull-to-refresh list; the isRecharge
 * argument chooses between recharge records and usage history. initViews reads the arguments. The
 * loading listener sets page to 1 on refresh or increments it on load-more, then calls
 * loadRecords. The response callback replaces or appends rows, turns further loading on or off
 * against the server total, and switches between the list and an empty view. The page field is
 * shared by the listener and the callback, and an error rolls it back.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.adapter.service.AmmeterDetailAdapter;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.service.AmmeterDetailEntity;
import com.evlenor.bigplus.ui.base.BaseFragment;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AmmeterDetailFragment extends BaseFragment {
    private boolean isRecharge;//列表数据类型 TRUE充值列表
    private String uuid;
    private String contractId;//合约编号
    private String rechargeId;//充值记录id
    /**
     * Page number of the latest request: 1 means a refresh, and higher values are load-more
     * requests.
     */
    private int page;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private AmmeterDetailAdapter adapter;
    //加载分页数据
    private void loadRecords(){
        Map<String, Object> parameters = new HashMap<>();
        // The recharge list is keyed by contractId and rechargeId and the history list by uuid and
        // contractId; both ask for 10 rows of the current page.
        String url;
        if( isRecharge ){
            url=ApiUrls.queryRechargeDetailList;
            parameters.put("contractId",contractId);
            parameters.put("rechargeId",rechargeId);
            parameters.put("pagesize",10);
            parameters.put("page",page);
        }else {
            url=ApiUrls.queryHistoryList;
            parameters.put("uuid", uuid);
            parameters.put("contractId",contractId);
            parameters.put("pagesize",10);
            parameters.put("page",page);
        }

        HttpClient.request(ApiUrls.getHost()+url ,this, parameters, new HttpCallback<ListResponse<AmmeterDetailEntity>>() {
            @Override
            public void onError(String code, String desc) {
                // The view field is nulled when the bindings are released, so a reply arriving
                // after that is dropped.
                if( null == xrecyclerview ) return;
                if (page == 1) {
                    xrecyclerview.refreshComplete();
                } else {
                    // Rolls page back so the next load-more asks for the same page again; a failed
                    // page 3 leaves page at 2, and the next load-more requests 3 again.
                    page--;
                    xrecyclerview.loadMoreComplete();
                }
                handleErrorCode(code,desc);
            }

            @Override
            public void onSuccess(ListResponse<AmmeterDetailEntity> response, Call call, Response resp) {
                if( null == xrecyclerview ) return;
                List<AmmeterDetailEntity> data = response.rows;
                if (page == 1) {
                    adapter.updateData(data);
                    xrecyclerview.refreshComplete();
                    // On the first page, further loading is turned off when the rows already equal
                    // the total; a total of 8 with 8 rows disables load-more, while 10 of 25
                    // leaves it on.
                    xrecyclerview.setLoadingMoreEnabled( adapter.getItemCount() == response.total ? false : true);
                } else {
                    adapter.addAll(data);
                    // Further loads stop once the count reaches total. For example,
                    // pages of 10, 10 and 5 against a total of 25 stop after the third page.
                    if (adapter.getItemCount() >= response.total) {
                        xrecyclerview.setNoMore(true);
                    } else {
                        xrecyclerview.loadMoreComplete();
                    }
                }
                adapter.notifyDataSetChanged();
                // The choice between the list and the empty view depends on everything in the
                // adapter, not only on this response's rows.
                if (adapter.getItemCount() > 0) {
                    loadingLayout.hideLoading();
                }else {
                    loadingLayout.showEmpty(R.drawable.icon_no_data, getString(R.string.no_data), "暂时没有数据哦~");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_detail_ammeter;
    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected void loadData() {
        // refresh() puts the list into its refreshing state, which calls onRefresh and so requests
        // page 1.
        xrecyclerview.refresh();
    }

    @Override
    protected void initViews() {
        // The fragment must be created with an arguments bundle, or this call fails; isRecharge
        // defaults to false, which selects the history list.
        Bundle bundle = getArguments();
        isRecharge = bundle.getBoolean("isRecharge", false);
        uuid = bundle.getString("uuid");
        contractId = bundle.getString("contractId");
        rechargeId = bundle.getString("rechargeId");

        xrecyclerview.setLoadingMoreEnabled(true);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AmmeterDetailAdapter(mContext,1,isRecharge);
        // The list is given whatever the helper returns, while loadRecords keeps updating adapter
        // directly.
        xrecyclerview.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(xrecyclerview, adapter));
    }

    @Override
    protected void setRetryListeners() {
        super.setRetryListeners();
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadRecords();
            }
            @Override
            public void onLoadMore() {
                page++;
                loadRecords();
            }
        });
        // Retrying from the empty view goes through loadData, so it restarts from page 1 just like
        // a pull-to-refresh.
        loadingLayout.setOnEmptyRetryClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                loadData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
