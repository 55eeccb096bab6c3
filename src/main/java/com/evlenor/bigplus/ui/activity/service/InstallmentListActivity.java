/*
 * Shows the user's installments in a paged pull-to-refresh list. Pulling down, or calling
 * loadData, starts the list's refresh, whose listener calls refreshList, and that asks the
 * presenter for fresh data if checkCheckIn passes. Scrolling to the end asks the presenter for the
 * next page. The presenter answers through showInstallments or onLoadFail, which settle the list's
 * indicators and hand rows to the adapter. An InstallmentRefreshEvent on RxBus scrolls back to the
 * top and reloads after a delay, and that subscription lasts from initEvents until onDestroy.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.service.InstallmentListAdapter;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.entity.service.InstallmentListEntity;
import com.evlenor.bigplus.event.service.InstallmentRefreshEvent;
import com.evlenor.bigplus.presenter.InstallmentListModel;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.view.InstallmentListView;
import com.evlenor.bigpluslib.utils.RxBus;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class InstallmentListActivity extends BaseActivity implements InstallmentListView {
    @BindView(R.id.x_recycler_view)
    protected XRecyclerView mXRecyclerView;
    private InstallmentListAdapter adapter;
    /**
     * Set only in initViews, so every refresh or load-more depends on initViews having run.
     */
    private InstallmentListModel presenter;
    private Disposable subscription;

    /**
     * When checkCheckIn fails, the refresh spinner still has to be stopped, or the list would stay
     * in its refreshing state.
     */
    private void refreshList() {
        if (this.checkCheckIn()) {
            this.loadingLayout.hideLoading();
            this.presenter.refresh();
        } else {
            this.mXRecyclerView.refreshComplete();
        }

    }

    @Override
    protected void initData() {
        this.titleView.setmCenterDesc("我的分期");
        this.setTitle("我的分期");
        this.mXRecyclerView.setLoadingMoreEnabled(true);
        this.mXRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.adapter = new InstallmentListAdapter(this, 1);
        // The adapter field keeps the unwrapped adapter, and that is the object showInstallments
        // and the item click listener work with.
        this.mXRecyclerView.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(this.mXRecyclerView, this.adapter));
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        this.subscription = RxBus.getInstance().toObservable(InstallmentRefreshEvent.class).subscribe(new Consumer<InstallmentRefreshEvent>() {
            @Override
            public void accept(InstallmentRefreshEvent event) throws Exception {
                // The reload is posted on the list view, so it runs on the main thread 500 ms
                // after the event.
                InstallmentListActivity.this.mXRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // When the delayed task runs, the bindings may already be cleared and the
                        // field null, and then nothing reloads.
                        if (InstallmentListActivity.this.mXRecyclerView != null) {
                            // Scrolls back to the first row only when there are rows to scroll to.
                            if (InstallmentListActivity.this.adapter.getData().size() > 0) {
                                InstallmentListActivity.this.mXRecyclerView.getLayoutManager().scrollToPosition(0);
                            }

                            // loadData goes through the list's refresh, so the reload ends in
                            // refreshList and checks checkCheckIn again.
                            InstallmentListActivity.this.loadData();
                        }
                    }
                }, 500L);
            }
        });
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        this.mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                InstallmentListActivity.this.refreshList();
            }

            @Override
            public void onLoadMore() {
                // Next-page loads skip the checkCheckIn test that refreshList applies.
                InstallmentListActivity.this.presenter.loadNextPage();
            }
        });
        this.adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int position) {
                InstallmentListEntity entity = (InstallmentListEntity)o;
                Intent intent = new Intent(InstallmentListActivity.this, InstallmentDetailsActivity.class);
                // The id travels under the key extra_installment_id, and the detail screen must
                // read that same key.
                intent.putExtra("extra_installment_id", entity.getId());
                InstallmentListActivity.this.context.startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_installment_list;
    }

    @Override
    protected void initViews() {
        this.presenter = new InstallmentListModel(this);
    }

    @Override
    public void showInstallments(List<InstallmentListEntity> list, boolean hasMore, boolean isRefresh) {
        // A null list view means the bindings are cleared, so a late reply is dropped.
        if (this.mXRecyclerView != null) {
            if (isRefresh) {
                // The empty tip is decided only on a refresh, so an empty next page never shows
                // it.
                if (list.size() == 0) {
                    this.loadingLayout.showEmptyTip(R.drawable.ic_empty_view, "光秃秃", "小助手提醒您,您暂时无分期");
                } else {
                    this.loadingLayout.hideLoading();
                }

                this.mXRecyclerView.refreshComplete();
            }

            // When hasMore is false, further load-more calls stop. When it is true, they are
            // re-enabled and the footer's loading state ends.
            if (!hasMore) {
                this.mXRecyclerView.setNoMore(true);
            } else {
                this.mXRecyclerView.setNoMore(false);
                this.mXRecyclerView.loadMoreComplete();
            }

            // setData receives the presenter's list for refreshes and next pages alike, after the
            // indicators are settled.
            this.adapter.setData(list);
        }
    }

    @Override
    public void onLoadFail(String code, String message) {
        if (this.mXRecyclerView != null) {
            // Both indicators are stopped because the failure may come from either a refresh or a
            // next-page load.
            this.mXRecyclerView.refreshComplete();
            this.mXRecyclerView.loadMoreComplete();
            this.handleApiError(code, message);
        }

    }

    @Override
    protected void onDestroy() {
        // Disposing stops further refresh events from arriving. It does not cancel a reload
        // already queued with postDelayed.
        this.subscription.dispose();
        super.onDestroy();
    }


    @Override
    protected void loadData() {
        // refresh shows the list's refresh header and fires the listener's onRefresh, so loading
        // goes through refreshList rather than calling the presenter directly.
        this.mXRecyclerView.refresh();
    }
}
