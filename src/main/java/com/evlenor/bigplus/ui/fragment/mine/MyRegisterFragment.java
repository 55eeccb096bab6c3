/*
 * Shows a paged list of the user's activity sign-ups, ten per request, in a pull-to-refresh list.
 * Pulling to refresh resets pageIndex to 1 and requests after a login check; loading more
 * increments pageIndex and requests directly. The shared response handler replaces the adapter
 * data for page 1 and appends otherwise, then turns load-more on or off by comparing the item
 * count with the server's total. Tapping a row opens its activity page in a web view, and the
 * retry button on the empty state opens the community activity list.
 */
package com.evlenor.bigplus.ui.fragment.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.mine.adapter.MyRegisterAdapter;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.MyRegisterEntity;
import com.evlenor.bigplus.ui.activity.life.CommunityActActivity;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigplus.ui.base.BaseFragment;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

@SensorsDataFragmentTitle(title = "我的参与-我报名的")
public class MyRegisterFragment extends BaseFragment {

   @BindView(R.id.regiset_recyclerview)
   XRecyclerView regisetRecyclerview;
   /** 当前请求的页数 */
   private int pageIndex;
   private MyRegisterAdapter registerAdapter;
   /**
    * The entry of the most recently tapped row, overwritten on every tap.
    */
   MyRegisterEntity selectedEntry;
   /**
    * Static, so one flag is shared by every instance; it is set to true just before the community
    * activity list is opened from the empty-state button.
    */
   public static boolean needRefresh;

   /**
    * Used only for the first page. If the login check fails, no request is sent.
    */
   private void refreshData() {
      if (!checkLoginForResult()) {
         return;
      }
      loadingLayout.showContent();
      requestPage();
   }

   /**
    * Sends the current pageIndex. The response is treated as the first page only when the page it
    * was requested for is 1.
    */
   private void requestPage() {
      final int requestedPage = pageIndex;
      HashMap params = new HashMap<>();
      params.put("page", requestedPage);
      // Fixed page size of 10; load-more is later decided against the server's total, not against
      // this size.
      params.put("pagesize", 10);
      HttpClient.request(ApiUrls.getHost() + ApiUrls.queryMyActivityApplys, mContext, params, new HttpCallback<ListResponse<MyRegisterEntity>>() {
         @Override
         public void onSuccess(ListResponse<MyRegisterEntity> data, Call call, Response response) {
            List<MyRegisterEntity> list = data.rows;
            // The empty state depends on the server's total, not on the size of this page; a total
            // of 0 shows the empty view even for a later page.
            if (data.total != 0) {
               loadingLayout.showContent();
            } else {
               loadingLayout.showEmpty();
            }
            // Page 1 replaces the list so a refresh drops stale rows; later pages are appended to
            // what is already shown.
            if (requestedPage == 1) {
               registerAdapter.updateData(list);
               regisetRecyclerview.refreshComplete();
            } else {
               registerAdapter.addAll(list);
               regisetRecyclerview.loadMoreComplete();
            }

            registerAdapter.notifyDataSetChanged();

            // Example: with total 25 and pages of 10, 10 and 5 rows, the count reaches 25 after
            // the third page, so load-more is switched off. Any count below the total leaves it
            // on.
            if (registerAdapter.getItemCount() >= data.total) {
               regisetRecyclerview.setLoadingMoreEnabled(false);
            } else {
               regisetRecyclerview.setLoadingMoreEnabled(true);
            }
         }

         @Override
         public void onError(String code, String msg) {
            if (requestedPage == 1) {
               regisetRecyclerview.refreshComplete();
            } else {
               regisetRecyclerview.loadMoreComplete();
               // A failed later page undoes its increment so the next load-more asks for the same
               // page again. For example, if page 3 fails, pageIndex drops back to 2. The equality
               // check skips this when a refresh has meanwhile reset pageIndex to 1.
               if (pageIndex == requestedPage) {
                  pageIndex--;
               }
            }
            handleErrorCode(code, msg);
         }
      });
   }

   @Override
   protected void loadData() {
      // refresh() on the list fires the onRefresh listener set below, which resets pageIndex to 1
      // and starts the first request.
      loadingLayout.showLoading();
      regisetRecyclerview.refresh();
   }

   @Override
   protected void initViews() {
      regisetRecyclerview.setLoadingMoreEnabled(true);
      regisetRecyclerview.setRefreshTimeShareperferenceKey("regisetRecyclerview");
      regisetRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
      // The adapter is created here and used in setRetryListeners, so initViews has to run first
      // or the item-click registration fails.
      registerAdapter = new MyRegisterAdapter(mContext,1);
      regisetRecyclerview.setAdapter(registerAdapter);
   }

   @Override
   protected void setRetryListeners() {
      super.setRetryListeners();
      regisetRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
         @Override
         public void onRefresh() {
            // Reset before the request because requestPage captures pageIndex as the page it asks
            // for.
            pageIndex = 1;
            refreshData();
         }

         @Override
         public void onLoadMore() {
            // Incremented before sending; onError rolls it back if this page fails.
            pageIndex++;
            requestPage();
         }
      });

      registerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
         @SuppressLint("CheckResult")
         @Override
         public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int position) {
            selectedEntry = registerAdapter.getItem(position);
            Intent intent = new Intent(mContext, WebViewActivity.class);
            // The row's activity URL is passed through NavigationUtils.toApiUrl before it is
            // handed to the web view under "extra_url", with the extra title hidden.
            String url = NavigationUtils.toApiUrl(selectedEntry.getActivityUrl());
            intent.putExtra("extra_url", url);
            intent.putExtra("show_extra_title", false);
            startActivity(intent);
         }
      });
      loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
         @Override
         @SensorsDataInstrumented
         public void onClick(View v) {
            Log.e("去报名","去报名====》");
            // The flag is set before the activity list opens, so the value is already in place
            // when that screen starts.
            needRefresh = true;
            mActivity.startActivity(new Intent(mActivity, CommunityActActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
         }
      });
   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_my_register;
   }

   @Override
   protected void bindViews() {

   }
}
