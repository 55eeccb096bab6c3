/*
 * Shows the user's points history as a paged list of ten records per request, with pull-to-refresh
 * and load-more. pageIndex holds the page being fetched. Refresh sets it to 1, load-more raises it
 * before the request, and onError lowers it again so a retry asks for the same page. A successful
 * first page replaces the adapter data and later pages append, and paging ends once the adapter
 * holds total items. Each refresh also posts an IntegralRefreshEvent on RxBus.
 */
package com.evlenor.bigplus.ui.fragment.mine;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.mine.adapter.IntegralRecordAdapter;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.IntegralRecordEntity;
import com.evlenor.bigplus.event.mine.IntegralRefreshEvent;
import com.evlenor.bigplus.ui.base.BaseFragment;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.RxBus;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

@SensorsDataFragmentTitle(title = "我的积分-积分明细")
public class IntegralRecordFragment extends BaseFragment {

  @BindView(R.id.record_recyclerview)
  XRecyclerView recordRecyclerview;

  private IntegralRecordAdapter adapter;
  /**
   * Starts at 1, so the first loadData fetches page 1.
   */
  private int pageIndex = 1;

  private void loadRecords() {
    Map<String, Object> params = new HashMap<>();
    params.put("page", pageIndex);
    params.put("pagesize", 10);
    HttpClient.request(ApiUrls.getHost() + ApiUrls.myPointsRecord, this,
        params, new HttpCallback<ListResponse<IntegralRecordEntity>>() {
          @Override
          public void onError(String errorCode, String errorMsg) {
            recordRecyclerview.refreshComplete();
            // Undoes the increment made in onLoadMore, so the failed page is requested again next
            // time.
            if (pageIndex > 1) {
              pageIndex--;
              recordRecyclerview.loadMoreComplete();
            }
            handleErrorCode(errorCode, errorMsg);
          }

          @Override
          public void onSuccess(ListResponse<IntegralRecordEntity> response, Call call, Response response1) {
            List<IntegralRecordEntity> datas = response.rows;
            // Runs for every page, so a response reporting total 0 shows the empty view even while
            // appending.
            if (response.total != 0) {
              loadingLayout.hideLoading();
            } else {
              loadingLayout.showEmpty();
            }
            if (pageIndex == 1) {
              adapter.updateData(datas);
              recordRecyclerview.refreshComplete();
              // Load-more stays on only while fewer than total items are loaded. With total 25 and
              // 10 rows, 10 < 25 keeps it on; with total 8, 10 >= 8 turns it off.
              recordRecyclerview.setLoadingMoreEnabled(adapter.getItemCount() >= response.total ? false : true);
            } else {
              adapter.addAll(datas);
              // With total 25, the third page brings the count to 25, so setNoMore(true) ends
              // paging.
              if (adapter.getItemCount() >= response.total) {
                recordRecyclerview.setNoMore(true);
              } else {
                recordRecyclerview.loadMoreComplete();
              }
            }
            adapter.notifyDataSetChanged();
          }
        });
  }

  @Override
  protected void loadData() {
    loadingLayout.showLoading();
    loadRecords();

  }

  @Override
  protected void bindViews() {

  }

  @Override
  protected void initViews() {
    recordRecyclerview.setLoadingMoreEnabled(true);
    recordRecyclerview.setRefreshTimeShareperferenceKey("recordRecyclerview");
    recordRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
    adapter = new IntegralRecordAdapter(mContext, 1);
    recordRecyclerview.setAdapter(adapter);
  }

  @Override
  protected void setRetryListeners() {
    super.setRetryListeners();
    recordRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        pageIndex = 1;
        loadRecords();
        // Posted right after the request starts, without waiting for its result.
        RxBus.getInstance().post(new IntegralRefreshEvent());
      }

      @Override
      public void onLoadMore() {
        pageIndex++;
        loadRecords();
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_integralrecord;
  }
}
