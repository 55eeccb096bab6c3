package com.evlenor.bigplus.ui.fragment.mine;

import com.evlenor.bigplus.R;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.mine.adapter.MyCommentAdapter;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.MyCommentEntity;
import com.evlenor.bigplus.ui.activity.show.ShowDetailActivity;
import com.evlenor.bigplus.ui.base.BaseFragment;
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

/**
 * 我评论的内容列表
 *
 */
@SensorsDataFragmentTitle(title = "我的参与-我评论的")
public class MyCommentFragment extends BaseFragment {

    /**
     * List of the user's own comments. Pages are requested ten at a time.
     */
    @BindView(R.id.myattention_comment_recyclerview)
    XRecyclerView commentRecyclerview;
    private MyCommentAdapter adapter;
    /**
     * Pages start at 1. The refresh listener sets it to 1 and load-more increments it. It stays 0
     * until the first refresh.
     */
    private int page;

    @Override
    protected int getLayoutId() {
        return R.layout.common_comment_list;
    }


    @Override
    protected void bindViews() {

    }

    @Override
    protected void loadData() {
        // Only shows the loading state here. The actual requests come from the loading listener
        // set in setRetryListeners.
        loadingLayout.showLoading();
        commentRecyclerview.refresh();
    }

    private void loadComments() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("pageSize", 10);
        // Requires AppApplication.userData to be non-null when this runs.
        param.put("userId", AppApplication.userData.getId());
        HttpClient.request(ApiUrls.getHost() + ApiUrls.queryCommentsApi, this, param, new HttpCallback<ListResponse<MyCommentEntity>>() {
            @Override
            public void onError(String code, String msg) {
                if (page > 1) {
                    page--;
                    commentRecyclerview.loadMoreComplete();
                } else {
                    commentRecyclerview.refreshComplete();
                }
                handleErrorCode(code, msg);
            }

            @Override
            public void onSuccess(ListResponse<MyCommentEntity> resp, Call call, Response response) {
                List<MyCommentEntity> rows = resp.rows;
                long total = resp.total;
                // A total of 0 switches to the empty state, whichever page was requested.
                if (total != 0) {
                    loadingLayout.showContent();
                } else {
                    loadingLayout.showEmpty(R.drawable.lib_defaultpage_icon_nobigcomment, "从未评论", "还不赶快七嘴八舌燥起来");
                }
                // Page 1 replaces the list and later pages append to it.
                if (page == 1) {
                    adapter.updateData(rows);
                    commentRecyclerview.refreshComplete();
                } else {
                    adapter.addAll(rows);
                    commentRecyclerview.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
                // Load-more is turned off once the adapter holds the server total. For example, a
                // total of 23 is reached after pages of 10, 10 and 3.
                if (adapter.getItemCount() == total) {
                    commentRecyclerview.setLoadingMoreEnabled(false);
                } else {
                    commentRecyclerview.setLoadingMoreEnabled(true);
                }
            }
        });
    }

    @Override
    protected void initViews() {

        commentRecyclerview.setLoadingMoreEnabled(true);
        commentRecyclerview.setRefreshTimeShareperferenceKey("commentRecyclerview");
        commentRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new MyCommentAdapter(mContext, 1);
        commentRecyclerview.setAdapter(adapter);

    }

    @Override
    protected void setRetryListeners() {
        super.setRetryListeners();
        commentRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, and nothing is requested while logged out.
                page = 1;
                if (AppApplication.userData != null) {
                    loadComments();
                }
            }

            @Override
            public void onLoadMore() {
                page++;
                loadComments();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int position) {
                Intent intent = new Intent(mContext, ShowDetailActivity.class);
                Log.e("position", "position===>" + position);

                MyCommentEntity entity = adapter.getItem(position);
                intent.putExtra("title", "文章详情");
                // The content id arrives as a string. Long.parseLong throws NumberFormatException
                // if it is not numeric.
                intent.putExtra("id", Long.parseLong(entity.getContentJson().getId()));
                startActivity(intent);

            }
        });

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
