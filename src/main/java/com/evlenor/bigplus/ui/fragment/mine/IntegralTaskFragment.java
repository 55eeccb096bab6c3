/*
 * Lists the points tasks from one unpaged request and turns a tap on a task into the screen where
 * that task can be done. loadTasks sends no parameters and reads response.data. Both callbacks
 * check taskRecyclerview for null, since the binding's unbind clears it and a response can arrive
 * afterwards. Tapping an item with one of eight known eventKey values calls executeEvent, which
 * starts the matching activity for result, and onActivityResult refreshes the list when it
 * returns. Each pull-to-refresh also posts an IntegralRefreshEvent on RxBus.
 */
package com.evlenor.bigplus.ui.fragment.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.mine.adapter.IntegralTaskAdapter;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.IntegralTaskEntity;
import com.evlenor.bigplus.event.mine.IntegralRefreshEvent;
import com.evlenor.bigplus.ui.activity.mine.RecommendActivity;
import com.evlenor.bigplus.ui.activity.mine.UserInfoEditActivity;
import com.evlenor.bigplus.ui.activity.others.SignActivity;
import com.evlenor.bigplus.ui.activity.service.CheckInActivity;
import com.evlenor.bigplus.ui.activity.service.ComplaintProposalActivity;
import com.evlenor.bigplus.ui.activity.service.OccupancyContractActivity;
import com.evlenor.bigplus.ui.activity.service.OnLineRepairActivity;
import com.evlenor.bigplus.ui.activity.service.PayBillsActivity;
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

@SensorsDataFragmentTitle(title = "我的积分-积分任务")
public class IntegralTaskFragment extends BaseFragment {

  @BindView(R.id.task_recyclerview)
  XRecyclerView taskRecyclerview;

  private IntegralTaskAdapter adapter;


  private void loadTasks() {
    Map<String, Object> params = new HashMap<>();
    HttpClient.request(ApiUrls.getHost() + ApiUrls.myPointsTask,
        this, params, new HttpCallback<ListResponse<IntegralTaskEntity>>() {
          @Override
          public void onError(String errorCode, String errorMsg) {
            // When the view has been unbound, neither the refresh state nor the error handler is
            // touched.
            if (taskRecyclerview != null) {
              taskRecyclerview.refreshComplete();
              handleErrorCode(errorCode, errorMsg);
            }
          }

          @Override
          public void onSuccess(ListResponse<IntegralTaskEntity> response, Call call, Response response1) {
            if (taskRecyclerview != null) {
              taskRecyclerview.refreshComplete();
              List<IntegralTaskEntity> datas = response.data;
              // A null or empty list shows the empty view and leaves the adapter's earlier items
              // in place.
              if (datas != null && datas.size() != 0) {
                loadingLayout.hideLoading();
                adapter.updateData(datas);

                adapter.notifyDataSetChanged();
              } else {
                loadingLayout.showEmpty();
              }
            }

          }
        });
  }

  @Override
  protected void loadData() {
    loadingLayout.showLoading();
    loadTasks();
  }

  @Override
  protected void bindViews() {

  }

  @Override
  protected void initViews() {
    // All tasks arrive in one response, so load-more is off and onLoadMore below does nothing.
    taskRecyclerview.setLoadingMoreEnabled(false);
    taskRecyclerview.setRefreshTimeShareperferenceKey("taskRecyclerview");
    taskRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
    adapter = new IntegralTaskAdapter(mContext, 1);
    taskRecyclerview.setAdapter(adapter);

  }

  @Override
  protected void setRetryListeners() {
    super.setRetryListeners();
    taskRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        // Posted right after the request starts, without waiting for its result.
        loadTasks();
        RxBus.getInstance().post(new IntegralRefreshEvent());
      }

      @Override
      public void onLoadMore() {

      }
    });

    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
        IntegralTaskEntity entity = adapter.getItem(position);
        // Keys outside the eight listed are ignored, so tapping such a task does nothing.
        switch (entity.eventKey) {
          case "completepersonal":
          case "authentication":
          case "signin":
          case "shareapp":
          case "renewal":
          case "paybill":
          case "complaint":
          case "repair":
            executeEvent(entity.eventKey);
            break;
        }
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_integraltask;
  }

  /**
   * Every branch uses request code 111. "authentication" opens the check-in screen only when
   * AppApplication.hasCheckedIn is false, and otherwise does nothing.
   */
  private void executeEvent(String eventKey) {
    switch (eventKey) {
      case "completepersonal":
        startActivityForResult(new Intent(mContext, UserInfoEditActivity.class), 111);
        break;
      case "authentication":
        if(!AppApplication.hasCheckedIn) {
          startActivityForResult(new Intent(mContext, CheckInActivity.class), 111);
        }
        break;
      case "signin":
        startActivityForResult(new Intent(mContext, SignActivity.class), 111);
        break;
      case "shareapp":
        startActivityForResult(new Intent(mContext, RecommendActivity.class), 111);
        break;
      case "renewal":
        startActivityForResult(new Intent(mContext, OccupancyContractActivity.class), 111);
        break;
      case "paybill":
        startActivityForResult(new Intent(mContext, PayBillsActivity.class), 111);
        break;
      case "complaint":
        startActivityForResult(new Intent(mContext, ComplaintProposalActivity.class), 111);
        break;
      case "repair":
        startActivityForResult(new Intent(mContext, OnLineRepairActivity.class), 111);
        break;
    }
  }


  /**
   * requestCode and resultCode are not checked, so any activity returning here, including a
   * cancelled one, causes a reload.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Reload the task list after returning from any task screen
    taskRecyclerview.refresh();
  }
}
