/*
 * Lists the user's subscriptions in a paged, pull-to-refresh, swipeable list through
 * SubscribePresenter, with a detail screen and a confirmed cancel for each row. initViews creates
 * the presenter, initData the adapter and list, and initEvents the listeners, which need that
 * adapter; loadData asks for page one only after ensureLogin. Pages arrive in showSubscribes,
 * which replaces or appends rows and records how many remain on the server. A confirmed cancel
 * goes through cancelSubscribe and returns via removeSubscribeItem, which may refetch page one.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.adapter.house.MySubscribeAdapter;
import com.evlenor.bigplus.entity.house.MySubscribeEntity;
import com.evlenor.bigplus.presenter.house.SubscribePresenter;
import com.evlenor.bigplus.request.SubscribeView;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.weiget.SwipeItemLayout;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class MySubscribeActivity extends BaseActivity implements SubscribeView {
    @BindView(R.id.mySubscribeRecyclerview)
    XRecyclerView mySubscribeRecyclerview;
    private SubscribePresenter presenter;
    private MySubscribeAdapter adapter;
    /**
     * Computed as totalCount minus the loaded items. removeSubscribeItem reads it to decide whether
     * to refetch after a removal.
     */
    private int mRemainingCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_subscribe;
    }

    @Override
    protected void initData() {
        adapter = new MySubscribeAdapter(this, 1);
        mySubscribeRecyclerview.setLoadingMoreEnabled(true);
        mySubscribeRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mySubscribeRecyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeListener(this));
        mySubscribeRecyclerview.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(mySubscribeRecyclerview, adapter));
        mySubscribeRecyclerview.setRefreshTimeShareperferenceKey("mMyFavoriteRecyclerView");
        mySubscribeRecyclerview.setItemScroll(true);
    }

    @Override
    protected void initEvents() {
        super.initEvents();

        // Detail opens SubscribeDetailActivity with the row's entity; cancel asks for confirmation
        // before reaching the presenter.
        adapter.setListener(new MySubscribeAdapter.OnSubscribeClickListener() {
            @Override
            public void onDetailClick(MySubscribeEntity subscribeEntity) {
                SubscribeDetailActivity.start(MySubscribeActivity.this, subscribeEntity);
            }

            @Override
            public void onCancelClick(MySubscribeEntity subscribeEntity) {
                CommonDialog.create(context).showWithoutSubTitle("请确认是否删除", "", "取消",
                        "确定", true, new CommonDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Only the confirm button calls the presenter; the row stays until
                                // removeSubscribeItem is called back.
                                presenter.cancelSubscribe(subscribeEntity);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
            }
        });

        // Refresh reloads page one; load-more asks for the next page, which showSubscribes
        // appends.
        mySubscribeRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.loadSubscribes(false);
            }

            @Override
            public void onLoadMore() {
                presenter.loadSubscribes(true);
            }
        });
        loadingLayout.setOnEmptyRetryClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                presenter.loadSubscribes(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void initViews() {
        presenter = new SubscribePresenter();
        presenter.attachView(this);
    }


    @Override
    public void showSubscribes(List<MySubscribeEntity> subscribeEntityList, boolean isLoadMore, int totalCount) {
        // An empty page shows the empty state, unless a load-more page follows items already shown.
        if (subscribeEntityList.size() == 0 && (!isLoadMore || adapter.getData().size() == 0)) {
            loadingLayout.showEmpty();
        } else {
            loadingLayout.showContent();
        }
        if (isLoadMore) {
            mySubscribeRecyclerview.loadMoreComplete();
            adapter.addAll(subscribeEntityList);
        } else {
            mySubscribeRecyclerview.refreshComplete();
            adapter.updateData(subscribeEntityList);
        }
        // Computed after the add or replace: totalCount 18 with 10 rows held gives 8.
        mRemainingCount = totalCount - adapter.getData().size();

        // Load-more stays on while fewer rows are held than the total: 10 of 18 keeps it on, 18 of
        // 18 turns it off.
        mySubscribeRecyclerview.setLoadingMoreEnabled(adapter.getData().size() < totalCount);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSubscribeError(String code, String message) {
        // Reports the error, ends the refresh indicator and shows the error view in place of the
        // list.
        handleApiError(code, message);
        mySubscribeRecyclerview.refreshComplete();
        loadingLayout.showError();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the presenter is detached; this screen holds no RxBus subscription.
        presenter.detachView();

    }

    @Override
    public void removeSubscribeItem(MySubscribeEntity subscribeEntity) {
        // An entity not in the adapter's list is ignored.
        if (adapter.getData().contains(subscribeEntity)) {
            adapter.getData().remove(subscribeEntity);
            adapter.notifyDataSetChanged();
            // 还有未加载的数据且列表不足10条时重新加载
            if (mRemainingCount > 0 && adapter.getData().size() < 10) {
                // For example, totalCount 11 with 10 rows loaded leaves mRemainingCount 1;
                // removing one leaves 9, so page one is fetched again. The count is only
                // recomputed in showSubscribes.
                presenter.loadSubscribes(false);
            }
            if (adapter.getData().size() == 0) {
                loadingLayout.showEmpty();
            }
        }
    }

    @Override
    protected void loadData() {
        // Without a login no request is sent.
        if (ensureLogin()) {
            presenter.loadSubscribes(false);
        }
    }

}
