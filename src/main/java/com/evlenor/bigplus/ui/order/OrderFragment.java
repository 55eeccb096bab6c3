/*
 * Shows one tab of orders as a paged list with pull-to-refresh, backed by an OrderListPresenter.
 * initData reads the type id from the arguments, wires the retry buttons, and builds the recycler
 * and its adapter over a single items list that is kept for the fragment's life. Refresh and
 * load-more requests go to the presenter, and its results come back through the OrderListView
 * callbacks, which replace or extend items in place. OrderCallback's onRefresh clears the list and
 * asks for a fresh first page.
 */
package com.evlenor.bigplus.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.dao.cache.GiftFlexValuesDao;
import com.evlenor.bigplus.entity.others.GiftFlexValuesEntity;
import com.evlenor.bigplus.ui.fragment.life.GiftActivity;
import com.evlenor.bigplus.ui.order.mvp.BaseMvpFragment;
import com.evlenor.bigpluslib.widget.LoadingLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.logger.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged order list for one type id taken from the fragment arguments. The presenter loads pages
 * and reports back through showRefreshList, showMoreList and the error methods.
 */
public class OrderFragment extends BaseMvpFragment<OrderListPresenter> implements OrderListView<List<OrderEntity>>, OrderCallback {

    @BindView(R.id.recycleView)
    XRecyclerView mRecycleView;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;

    /**
     * Read once in initData and passed unchanged to every presenter refresh and loadMore call.
     */
    private String typeId;
    /**
     * Created in setupRecycler. resetList checks it for null because it can be called before the
     * list exists.
     */
    private ArrayList<OrderEntity> items;

    private OrderListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected void initData() {

        // Missing arguments are treated as a programming error: the fragment cannot work without a
        // type id.
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new RuntimeException("fragment argument is null");
        }

        // Bundle.getString returns null when the key is absent, so typeId can be null. That value
        // is passed on to the presenter as it is.
        typeId = arguments.getString("type_id");

        mLoadLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                presenter.refresh(typeId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The empty-state button does not retry. It opens GiftActivity.
        mLoadLayout.setOnEmptyRetryClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                mActivity.startActivity(new Intent(mActivity, GiftActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // This must run before resetList, which only acts once items has been created.
        setupRecycler();

        // Only an empty string starts the first load here. A null or non-empty typeId requests
        // nothing in this method.
        if(TextUtils.equals("",typeId)){
            resetList();
        }

    }

    /**
     * Does nothing before setupRecycler has run. Otherwise it empties the shown list, shows the
     * loading state, returns to the top, and then asks for the first page.
     */
    private void resetList() {
        if(items!=null){
            items.clear();
            adapter.notifyDataSetChanged();
            mLoadLayout.showLoadingLayout();
            mRecycleView.scrollToPosition(0);
            presenter.refresh(typeId);
        }
    }

    private void setupRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecycleView.setLayoutManager(manager);
        items = new ArrayList<>();

        // Both code lists are read from the local database each time the recycler is set up and
        // passed to the adapter.
        List<GiftFlexValuesEntity> giftFlexValuesDicts = new GiftFlexValuesDao(getDatabaseHelper()).queryBySuperCode("70001");
        List<GiftFlexValuesEntity> orderSateFlexValuesDicts = new GiftFlexValuesDao(getDatabaseHelper()).queryBySuperCode("80002");

        adapter = new OrderListAdapter(mContext, giftFlexValuesDicts,orderSateFlexValuesDicts);
        // showRefreshList and showMoreList change items in place and then only notify, so the adapter has
        // to keep working over this same list.
        adapter.updateData(items);
        mRecycleView.setAdapter(adapter);
        // The item passed in is cast to OrderEntity, so every item in items must be an
        // OrderEntity.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object data, int position) {
                OrderEntity orderEntity = (OrderEntity) data;
                OrderDetailActivity.start(mContext, orderEntity.orderId);
            }
        });

        mRecycleView.setPullRefreshEnabled(true);
        mRecycleView.setLoadingMoreEnabled(true);

        // Pull-to-refresh and scrolling to the end both call the presenter with the same typeId,
        // and the results come back through showRefreshList or showMoreList.
        mRecycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.refresh(typeId);
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore(typeId);
            }
        });

    }

    @Override
    public void showRefreshList(List<OrderEntity> t) {
        // An empty first page shows the empty state but leaves items and the adapter unchanged, so
        // any earlier rows stay in the list behind that state.
        if (t.isEmpty()) {
            mRecycleView.refreshComplete();
            showEmptyView();
            return;
        }

        // A non-empty page replaces the whole list. For example, 7 items turn load-more off and 10
        // items leave it on.
        mLoadLayout.showNetLayout();
        items.clear();
        items.addAll(t);
        // fewer than 10 items means there is no further page
        mRecycleView.setLoadingMoreEnabled(t.size() >= 10);
        mRecycleView.refreshComplete();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreList(List<OrderEntity> t) {
        // Uses the same page size of 10 as showRefreshList, so a short or empty page turns load-more off.
        items.addAll(t);
        mRecycleView.setLoadingMoreEnabled(t.size() >= 10);
        mRecycleView.loadMoreComplete();
        adapter.notifyDataSetChanged();
    }

    public void showEmptyView() {
        mLoadLayout.showEmpty();
    }

    /**
     * Only logs. Leaving the tab does not clear the list.
     */
    @Override
    public void onClear() {
        Logger.i("switchOut");
    }

    /**
     * Each call clears the list and reloads it from the first page through resetList.
     */
    @Override
    public void onRefresh() {
        Logger.i("switchIn");
        resetList();
    }

    @Override
    public void showRefreshError(String s) {
        mRecycleView.refreshComplete();
        mLoadLayout.showErrorLayout();
    }

    /**
     * After a failed load-more, the rows already loaded are kept. setNoMore(true) stops any
     * further automatic load-more attempts.
     */
    @Override
    public void showLoadMoreError(String s) {
        mRecycleView.setNoMore(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Passes the code and message to handleErrorCode unchanged.
     */
    @Override
    public void onRequestFailed(String code, String message) {
        handleErrorCode(code, message);
    }
}
