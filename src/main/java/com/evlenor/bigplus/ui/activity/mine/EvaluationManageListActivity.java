/*
 * Lists the user's evaluations in a pull-to-refresh, paged XRecyclerView and opens
 * EvaluationActivity for a tapped entry. Refresh and load-more gestures call
 * EvaluationListPresenter, which answers through showEvaluations or onEvaluationError. An RxBus
 * subscription is made in initEvents and disposed in onDestroy. When EvaluationActivity reports a
 * submitted evaluation, this subscription reloads the list.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.mine.adapter.EvaluationListAdapter;
import com.evlenor.bigplus.view.mine.EvaluationListView;
import com.evlenor.bigplus.entity.mine.EvaluationListEntity;
import com.evlenor.bigplus.event.refresh.EvaluationListRefreshEvent;
import com.evlenor.bigplus.presenter.mine.EvaluationListPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.utils.RxBus;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class EvaluationManageListActivity extends BaseActivity implements EvaluationListView {
    @BindView(R.id.mXRecyclerView)
    protected XRecyclerView mXRecyclerView;
    private EvaluationListAdapter adapter;
    private EvaluationListPresenter presenter;
    List<EvaluationListEntity> evaluationList = new ArrayList<>();
    /**
     * When checkCheckIn() is false no request is made, and the refresh indicator is stopped so it
     * does not keep spinning.
     */
    private void requestEvaluations() {
        if (checkCheckIn()) {
            loadingLayout.hideLoading();
            presenter.refresh();
        } else {
            mXRecyclerView.refreshComplete();
        }
    }

    private Disposable subscription;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_list;
    }

    @Override
    protected void initData() {
        titleView.setmCenterDesc("我的评价");
        setTitle("我的评价");
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter must exist before setListeners attaches the item click listener.
        adapter = new EvaluationListAdapter(this,1);
        mXRecyclerView.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(mXRecyclerView, adapter));


    }

    @Override
    protected void loadData() {
        // refresh() starts the pull indicator and calls the loading listener's onRefresh, which
        // leads to requestEvaluations.
        mXRecyclerView.refresh();
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        subscription = RxBus.getInstance().toObservable(EvaluationListRefreshEvent.class)
                .subscribe(new Consumer<EvaluationListRefreshEvent>() {
                    @Override
                    public void accept(EvaluationListRefreshEvent event) throws Exception {
                        // The reload waits 500 ms and first scrolls to the top if the list has
                        // rows; the null check covers the field being cleared by unbind during the
                        // delay.
                        mXRecyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mXRecyclerView != null) {
                                    if (adapter.getData().size() > 0)
                                        mXRecyclerView.getLayoutManager().scrollToPosition(0);
                                    loadData();
                                }
                            }
                        }, 500);
                    }
                });
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestEvaluations();
            }

            @Override
            public void onLoadMore() {
                presenter.loadNextPage();
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object data, int position) {
                EvaluationListEntity entity = (EvaluationListEntity) data;
                if (entity == null) return;
                Intent intent = new Intent(context, EvaluationActivity.class);
                intent.putExtra("EvaluationListEntity", entity);
                // canReview 1 opens the screen as editable ("yes"); any other value opens it
                // read-only ("no").
                intent.putExtra("isEvaluate", entity.getCanReview()==1?"yes":"no");
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected void initViews() {
        presenter = new EvaluationListPresenter(this);
    }

    @Override
    public void showEvaluations(List<EvaluationListEntity> data, boolean hasNext, boolean isRefresh) {
        if (mXRecyclerView != null) {
            if (isRefresh) {
                // An empty first page replaces the list with the empty-state view.
                if (data.size() == 0) {
                    loadingLayout.showEmpty(R.drawable.no_online_service, "光秃秃",
                            "小助手提醒您,您暂时评价数据");
                } else {
                    loadingLayout.hideLoading();
                }
                mXRecyclerView.refreshComplete();
            }
            // Without a next page, load-more is switched off; otherwise it is re-enabled and its
            // footer reset.
            if (!hasNext) {
                mXRecyclerView.setNoMore(true);
            } else {
                mXRecyclerView.setNoMore(false);
                mXRecyclerView.loadMoreComplete();
            }
            // The adapter's data is replaced with the list the presenter passes.
            adapter.setData(data);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposed before super, so refresh events stop reaching this screen while it is torn
        // down.
        subscription.dispose();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onEvaluationError(String code, String message) {
        if (mXRecyclerView != null) {
            // Both indicators are stopped because the failed call may have been either a refresh
            // or a page load.
            mXRecyclerView.refreshComplete();
            mXRecyclerView.loadMoreComplete();
            handleApiError(code, message);
        }
    }

}
