/*
 * Lists the user's refunds page by page, ten rows per request, with pull-to-refresh and load-more
 * from XRecyclerView. initData builds the adapter from two lookup lists read from the local
 * database. setListeners wires the paging callbacks and item clicks, and loadData starts the first
 * load by triggering a refresh. pageNum is shared between the paging listener and the request
 * callback, which rolls it back after a failed load-more. Tapping a row opens RefundDetailActivity
 * with that refund's id.
 */
package com.evlenor.bigplus.ui.order;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.mine.adapter.RefundAdapter;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.GiftFlexValuesDao;
import com.evlenor.bigplus.entity.mine.MyRefundEntity;
import com.evlenor.bigplus.entity.others.GiftFlexValuesEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyRefundActivity extends BaseActivity {

  private RefundAdapter adapter;

  /**
   * The 1-based page last requested; it stays 0 until the first refresh sets it to 1.
   */
  private int pageNum;

    @BindView(R.id.recycle_view)
    XRecyclerView mRecycleView;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_my_refund;
  }

  @Override
  protected void initViews() {

  }

  @Override
  protected void initData() {
      // Both lookup lists are read by fixed parent codes and handed to the adapter as given.
      List<GiftFlexValuesEntity> serviceTypes
              =  new GiftFlexValuesDao(getDatabaseHelper()).queryBySuperCode("70001");

      List<GiftFlexValuesEntity> refundCauses =
              new GiftFlexValuesDao(getDatabaseHelper()).queryBySuperCode("82002");

      adapter = new RefundAdapter(this.context, serviceTypes ,refundCauses);
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
      mRecycleView.setLayoutManager(linearLayoutManager);

      mRecycleView.setPullRefreshEnabled(true);
      mRecycleView.setLoadingMoreEnabled(true);
      mRecycleView.setAdapter(adapter);
  }



  @Override
  protected void setListeners() {
    super.setListeners();

    mRecycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
          @Override
          public void onRefresh() {
              pageNum = 1;
              loadRefundList();
          }

          @Override
          public void onLoadMore() {
              pageNum++;
              loadRefundList();
          }
      });

      // Dereferences adapter, so initData must have run before setListeners.
      adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
              // Rows are assumed to be MyRefundEntity; any other item type fails this cast.
              MyRefundEntity entity = (MyRefundEntity) item;
              RefundDetailActivity.start(context, entity.id);
          }
      });

  }

  @Override
  protected void loadData() {
      // refresh() goes through the loading listener, so the first request sets pageNum to 1.
      mRecycleView.refresh();
  }

    public void loadRefundList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", pageNum);
        params.put("pageSize", 10);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.myRefundList, this, params, new HttpCallback<ListResponse<MyRefundEntity>>() {
            @Override
            public void onFailure(String code, String msg) {
                // A failed load-more steps pageNum back so the next attempt asks for the same
                // page. If page 3 fails, pageNum returns to 2 and the next load-more requests page
                // 3 again. A failed refresh keeps page 1.
                if (pageNum > 1) {
                    pageNum--;
                    mRecycleView.loadMoreComplete();
                } else {
                    mRecycleView.refreshComplete();
                }
                handleApiError(code, msg);
            }

            @Override
            public void onSuccess(ListResponse<MyRefundEntity> t, Call call, Response response) {
                List<MyRefundEntity> list = t.rows;
                // total is the server's count over all pages; a total of 0 shows the empty state.
                if (t.total != 0) {
                    loadingLayout.hideLoading();
                } else {
                    loadingLayout.showEmpty();
                }

                // Page 1 replaces the rows and later pages append. The end is reached when the
                // loaded count reaches total. For example, with total 23 the counts go 10, 20, then
                // 23, and loading more stops.
                if (pageNum == 1) {
                    adapter.updateData(list);

                    mRecycleView.refreshComplete();
                    // Turns load-more off when the first page already holds everything. With total
                    // 7 the first page gives 7 rows and loading more is disabled; with total 23 it
                    // stays on.
                    mRecycleView.setLoadingMoreEnabled(adapter.getItemCount() != t.total);
                } else {
                    adapter.addAll(list);
                    if (adapter.getItemCount() >= t.total) {
                        mRecycleView.setNoMore(true);
                    } else {
                        mRecycleView.loadMoreComplete();
                    }
                }
                // Redraws after either the replace or the append.
                adapter.notifyDataSetChanged();

            }
        });

    }

}
