/*
 * Shows the invited visitors in a paging XRecyclerView, fed by InviteVisitorsPresenter through the
 * PagedListView callbacks. showItems replaces the list with a first page, showMore appends a page,
 * and the error callbacks switch between the list and the empty layout. The confirm view is
 * visible only while the list is. The add-visitor and confirm views both open AddVisitorsActivity.
 * initViews creates the presenter and initData creates the list, and the loads from loadData,
 * pull-to-refresh, load-more and onResume need both to exist.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.mine.adapter.InviteVisitorsAdapter;
import com.evlenor.bigplus.entity.mine.InviteVisitorsEntity;
import com.evlenor.bigplus.presenter.mine.InviteVisitorsPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.view.mine.PagedListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class InviteVisitorsListActivity extends BaseActivity implements PagedListView<List<InviteVisitorsEntity>>,View.OnClickListener {

    @BindView(R.id.mRecycleView)
    XRecyclerView mRecycleView;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    @BindView(R.id.tv_add_visitor)
    TextView tv_add_visitor;

    @BindView(R.id.tv_sure)
    TextView tv_sure;

    /**
     * This is the same list the adapter displays, so the callbacks change it in place and then
     * notify the adapter.
     */
    private ArrayList<InviteVisitorsEntity> visitors;
    private InviteVisitorsAdapter visitorAdapter;
    private InviteVisitorsPresenter visitorPresenter;

    @Override
    protected void initViews() {
        // Attaching the view makes this activity the target of the presenter's result callbacks.
        visitorPresenter = new InviteVisitorsPresenter();
        visitorPresenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitors_list;
    }

    @Override
    protected void initData() {
        tv_add_visitor.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mRecycleView.setLayoutManager(mLayoutManager);
        visitors = new ArrayList<>();
        visitorAdapter = new InviteVisitorsAdapter(context);
        visitorAdapter.updateData(visitors);
        mRecycleView.setAdapter(visitorAdapter);
        visitorAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
            }
        });
        // Both gestures start enabled, and showItems and showMore then turn load-more on or off
        // based on the size of each page.
        mRecycleView.setPullRefreshEnabled(true);
        mRecycleView.setLoadingMoreEnabled(true);
        mRecycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                visitorPresenter.loadInvites("1");
            }

            @Override
            public void onLoadMore() {
                visitorPresenter.loadMoreInvites("1");
            }
        });
    }

    @Override
    protected void loadData() {
        reloadList();
    }

    /**
     * Nothing is loaded until setupRecyclerView has created the list. The list is cleared and
     * scrolled to the top before the first page is requested.
     */
    private void reloadList() {
        if (visitors != null) {
            visitors.clear();
            hideLoading();
            mRecycleView.scrollToPosition(0);
            visitorPresenter.loadInvites("1");
        }
    }

    @Override
    public void showItems(List<InviteVisitorsEntity> data) {
        showEmpty();
        // An empty first page switches the screen to the empty layout and ends the pull-to-refresh
        // indicator.
        if (data.isEmpty()) {
            showEmptyView();
            mRecycleView.refreshComplete();
        } else {
            ll_empty.setVisibility(View.GONE);
            mRecycleView.setVisibility(View.VISIBLE);
            tv_sure.setVisibility(View.VISIBLE);
            visitors.clear();
            visitors.addAll(data);
            // A page with fewer than 10 items is treated as the last one: 10 items keep load-more
            // on, while 7 items turn it off.
            mRecycleView.setLoadingMoreEnabled(data.size() >= 10);
            mRecycleView.refreshComplete();
            visitorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMore(List<InviteVisitorsEntity> data) {
        showEmpty();
        ll_empty.setVisibility(View.GONE);
        mRecycleView.setVisibility(View.VISIBLE);
        tv_sure.setVisibility(View.VISIBLE);
        // The new page is appended after the rows already shown.
        visitors.addAll(data);
        mRecycleView.setLoadingMoreEnabled(data.size() >= 10);
        // This ends the load-more indicator, which matches the refreshComplete call that showItems
        // uses for pull-to-refresh.
        mRecycleView.loadMoreComplete();
        visitorAdapter.notifyDataSetChanged();
    }

    public void showEmptyView() {
        showEmpty();
        ll_empty.setVisibility(View.VISIBLE);
        mRecycleView.setVisibility(View.GONE);
        tv_sure.setVisibility(View.GONE);
    }

    @Override
    public void onLoadError(String msg) {
        showEmpty();
        ll_empty.setVisibility(View.GONE);
        mRecycleView.setVisibility(View.VISIBLE);
        tv_sure.setVisibility(View.VISIBLE);
        // After a load error the rows already shown stay visible, and setNoMore stops further
        // load-more attempts.
        mRecycleView.setNoMore(true);
        visitorAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRefreshError(String errorCode) {
        // A failed refresh ends the refresh indicator and shows the empty layout in place of the
        // list.
        showEmpty();
        mRecycleView.refreshComplete();
        ll_empty.setVisibility(View.VISIBLE);
        mRecycleView.setVisibility(View.GONE);
        tv_sure.setVisibility(View.GONE);
    }

    @Override
    public void onRequestFailed(String code, String msg) {
        showEmpty();
        mRecycleView.refreshComplete();
        ll_empty.setVisibility(View.VISIBLE);
        mRecycleView.setVisibility(View.GONE);
        tv_sure.setVisibility(View.GONE);
        // Unlike showRefreshError, this path also passes the code and message on to
        // handleApiError.
        handleApiError(code, msg);
    }

    @OnClick({R.id.tv_sure, R.id.tv_add_visitor})
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Both ids open the same screen. The tracking call after the switch reports every click to
        // the analytics SDK, whichever id it came from.
        switch (view.getId()) {
            case R.id.tv_sure:
            case R.id.tv_add_visitor:
                startActivity(new Intent(context, AddVisitorsActivity.class));
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first page is requested every time the screen resumes, so visitors added on the add
        // screen appear on return.
        visitorPresenter.loadInvites("1");
    }

}
