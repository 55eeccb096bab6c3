/*
 * Shows the paged income and expense records in a list backed by TransactionAdapter. The initial
 * load, pull-to-refresh and the retry button ask ProfitAndExpensePresenter for records with false,
 * and load-more asks with true. The presenter answers with showProfitAndExpense, which replaces or
 * appends the adapter data according to isLoadMore and uses totalNum to decide whether more pages
 * remain. Errors switch loadingLayout to its error state.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.mine.adapter.TransactionAdapter;
import com.evlenor.bigplus.entity.mine.ProfitAndExpenseEntity;
import com.evlenor.bigplus.presenter.mine.ProfitAndExpensePresenter;
import com.evlenor.bigplus.view.mine.ProfitAndExpenseView;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 收支明细
 */
public class MyWalletDetailsActivity extends BaseActivity implements ProfitAndExpenseView {

    @BindView(R.id.rv_details)
    XRecyclerView mDetailsRecyclerView;

    /**
     * The adapter is kept so results can be appended or replaced and its size compared with the
     * server total.
     */
    private TransactionAdapter adapter;

    private ProfitAndExpensePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet_details;
    }

    @Override
    protected void initViews() {
        presenter = new ProfitAndExpensePresenter();
        presenter.attachView(this);
    }

    @Override
    protected void initData() {
        // Sets the empty-state image and text, with an empty third argument. The loading indicator
        // is turned off.
        loadingLayout.configEmpty(R.mipmap.no_order_img,
                getString(R.string.currently_no_data), "");
        loadingLayout.enableLoading(false);

        adapter = new TransactionAdapter(this,1);
        mDetailsRecyclerView.setLoadingMoreEnabled(true);
        mDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDetailsRecyclerView.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(mDetailsRecyclerView, adapter));
        // Key under which XRecyclerView stores this list's last refresh time.
        mDetailsRecyclerView.setRefreshTimeShareperferenceKey("mDetailsRecyclerView");
    }

    @Override
    protected void setListeners() {
        super.setListeners();

        mDetailsRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Refresh and retry both request with false, and load-more requests with true.
                presenter.loadRecords(false);
            }

            @Override
            public void onLoadMore() {
                presenter.loadRecords(true);
            }
        });
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadRecords(false);
            }
        });
    }

    @Override
    protected void loadData() {
        presenter.loadRecords(false);
    }

    @Override
    public void showProfitAndExpense(List<ProfitAndExpenseEntity> list, boolean isLoadMore, int totalNum) {
        // The empty view appears only when a first page comes back empty. An empty load-more page
        // keeps the existing content visible.
        if (list.size() == 0 && !isLoadMore) {
            loadingLayout.showEmpty();
        } else {
            loadingLayout.showContent();
        }
        if (isLoadMore) {
            mDetailsRecyclerView.loadMoreComplete();
            adapter.addAll(list);
        } else {
            mDetailsRecyclerView.refreshComplete();
            adapter.setData(list);
            // After replacing the data, the list jumps back to the top.
            mDetailsRecyclerView.scrollToPosition(0);
        }
        // Example: 20 loaded of 45 in total keeps load-more on, and 45 of 45 turns it off.
        mDetailsRecyclerView.setLoadingMoreEnabled(adapter.getData().size() < totalNum);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onProfitError(String errNo, String errMsg) {
        // Stops the refresh spinner, shows the error layout with its retry button, then hands the
        // error to the shared handler.
        mDetailsRecyclerView.refreshComplete();
        loadingLayout.showError();
        handleApiError(errNo, errMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
