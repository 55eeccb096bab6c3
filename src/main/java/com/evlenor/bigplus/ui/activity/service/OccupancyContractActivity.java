/*
 * Lists occupancy contracts in an XRecyclerView with pull-to-refresh and load-more. Loading and
 * paging are handled by an OccupancyContractModel, which reports back through the
 * OccupancyContractView callbacks. A refresh goes through loadContracts, which asks the presenter
 * only after checkCheckIn passes, while load-more asks it for the next page.
 * showOccupancyContracts and onLoadFail receive the results, update the header and footer states
 * and hand the contracts to the adapter. A ContractRefreshEvent on the RxBus scrolls to the top
 * and reloads, and tapping a row opens ContractDetailsActivity for that contract.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.service.OccupancyContractAdapter;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.entity.service.OccupancyContractEntity;
import com.evlenor.bigplus.event.service.ContractRefreshEvent;
import com.evlenor.bigplus.presenter.OccupancyContractModel;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.view.OccupancyContractView;
import com.evlenor.bigpluslib.utils.RxBus;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class OccupancyContractActivity extends BaseActivity implements OccupancyContractView {


    @BindView(R.id.xrecyclerview)
    protected XRecyclerView mXRecyclerView;

    private OccupancyContractAdapter adapter;
    /**
     * Created in initViews with this activity as its view; setListeners later wires the load
     * callbacks to it.
     */
    private OccupancyContractModel presenter;


    private Disposable disposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_occupancy_contract;
    }

    @Override
    protected void initViews() {
        presenter = new OccupancyContractModel(this);
    }

    @Override
    protected void initData() {
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OccupancyContractAdapter(this, 1);
        mXRecyclerView.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(mXRecyclerView, adapter));
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        disposable = RxBus.getInstance().toObservable(ContractRefreshEvent.class)
                .subscribe(new Consumer<ContractRefreshEvent>() {
                    @Override
                    public void accept(ContractRefreshEvent event) throws Exception {
                        // The reload is delayed by 500 ms, and the null check covers views unbound
                        // during that time.
                        mXRecyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mXRecyclerView != null) {
                                    if (adapter.getData().size() > 0) {
                                        mXRecyclerView.getLayoutManager().scrollToPosition(0);
                                    }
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
                loadContracts();
            }

            @Override
            public void onLoadMore() {
                presenter.loadNextPage(TAG);
            }
        });

        // adapter is built in initData, so setListeners must run after initData or this call fails
        // on null.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder vh, Object data, int position) {
                OccupancyContractEntity entity = (OccupancyContractEntity) data;
                Intent intent = new Intent(OccupancyContractActivity.this, ContractDetailsActivity.class);
                // The details screen receives the id, project id, tenant name and mobile number
                // under the keys shown.
                intent.putExtra("extra_contract_id", entity.getId());
                intent.putExtra("extra_project_id", entity.getProjectId());
                intent.putExtra("extra_contract_name", entity.getTenantName());
                intent.putExtra("extra_contract_num", entity.getMobileNum());
                context.startActivity(intent);

            }
        });

    }

    @Override
    public void showOccupancyContracts(List<OccupancyContractEntity> contracts, boolean hasMore, boolean isRefresh) {
        if (mXRecyclerView != null) {
            // Empty and content states change only on a refresh; load-more results leave the
            // current state alone.
            if (isRefresh) {
                if (contracts.size() == 0) {
                    loadingLayout.showEmpty();
                } else {
                    loadingLayout.showContent();
                }
                mXRecyclerView.refreshComplete();
            }
            // When hasMore is false, the footer is locked in no-more. When it is true, the lock is
            // cleared, so a refresh that finds more pages re-enables load-more after an earlier
            // end.
            if (!hasMore) {
                mXRecyclerView.setNoMore(true);
            } else {
                mXRecyclerView.setNoMore(false);
                mXRecyclerView.loadMoreComplete();
            }
            // The whole list given here is passed to setData, not appended.
            adapter.setData(contracts);
        }

    }

    @Override
    public void onLoadFail(String code, String message) {
        if (mXRecyclerView != null) {
            // Both states are ended because the failure may come from either a refresh or a
            // load-more.
            mXRecyclerView.refreshComplete();
            mXRecyclerView.loadMoreComplete();
            handleApiError(code, message);
        }
    }

    @Override
    protected void loadData() {
        // There is no check-in test here; loadContracts runs it once the refresh reaches
        // onRefresh.
        mXRecyclerView.refresh();
    }

    private void loadContracts() {
        if (checkCheckIn()) {
            // When check-in fails, the presenter is not asked and only refreshComplete is called on the list.
            loadingLayout.showContent();
            presenter.refresh(this);
        } else {
            mXRecyclerView.refreshComplete();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so refresh events stop arriving; a delayed reload
        // already posted still meets the null check.
        disposable.dispose();
        super.onDestroy();
    }
}
