/*
 * Lists the user's reservations in a paged, pull-to-refresh list through ReservePresenter, and
 * opens a payment screen when a row's bill is tapped. initViews creates the presenter, initData
 * the adapter and list, and initEvents the listeners; loadData asks for page one only after
 * ensureLogin. Pages arrive in showReserves, which replaces or appends rows. A bill tap goes
 * through onBillClick to loadConfirmCollection and comes back in showConfirmCollection. A
 * ReserveRefreshEvent on RxBus scrolls to the top and reloads after a short delay, until onDestroy
 * disposes the subscription.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.adapter.house.MyReserveAdapter;
import com.evlenor.bigplus.dao.cache.FlexValuesDao;
import com.evlenor.bigplus.entity.house.MyReserveEntity;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.entity.service.ConfirmCollectionEntity;
import com.evlenor.bigplus.presenter.house.ReservePresenter;
import com.evlenor.bigplus.request.ReserveListView;
import com.evlenor.bigplus.ui.activity.service.OtherPaymentActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.utils.RxBus;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class MyReserveActivity extends BaseActivity implements ReserveListView, MyReserveAdapter.OnBillClickListener {
    @BindView(R.id.mMyReserveRecyclerView)
    XRecyclerView mMyReserveRecyclerView;

    private ReservePresenter presenter;
    private MyReserveAdapter adapter;
    private Disposable subscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_reserve;
    }

    @Override
    protected void initData() {
        // Values read from the local database under this super code are handed to the adapter
        // along with the rows; they are read once, here.
        List<FlexValuesEntity> list = new FlexValuesDao(getDatabaseHelper()).queryBySuperCode("1000012");

        adapter = new MyReserveAdapter(this, 1,list);
        // The activity is the adapter's OnBillClickListener, so bill taps land in onBillClick.
        adapter.setListener(this);
        mMyReserveRecyclerView.setLoadingMoreEnabled(true);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        mMyReserveRecyclerView.setLayoutManager(manager);
        mMyReserveRecyclerView.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(mMyReserveRecyclerView, adapter));
        mMyReserveRecyclerView.setRefreshTimeShareperferenceKey("mMyReserveRecyclerView");

    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // Refresh reloads page one; load-more requests the next page, which showReserves appends.
        mMyReserveRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.loadReserves(false);
            }

            @Override
            public void onLoadMore() {
                presenter.loadReserves(true);
            }
        });
        loadingLayout.setOnEmptyRetryClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                presenter.loadReserves(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 收到刷新事件后回到顶部并重新加载列表
        subscription = RxBus.getInstance().toObservable(ReserveRefreshEvent.class).subscribe(new Consumer<ReserveRefreshEvent>() {
            @Override
            public void accept(ReserveRefreshEvent event) throws Exception {
                // Waits 500 ms before scrolling to the top and reloading page one; posting on the
                // list view runs this on the UI thread.
                mMyReserveRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mMyReserveRecyclerView.scrollToPosition(0);
                        presenter.loadReserves(false);
                    }
                },500);

            }
        });
    }


    @Override
    protected void initViews() {
        presenter = new ReservePresenter();
        presenter.attachView(this);
    }



    @Override
    public void onBillClick(String billNo) {
        // TAG goes along with the bill number; the result returns in showConfirmCollection.
        presenter.loadConfirmCollection(TAG,billNo);
    }
    @Override
    public void showReserves(List<MyReserveEntity> reserveEntityList, boolean isLoadMore, int totalCount) {
        // An empty first page shows the empty state; an empty load-more page keeps the list shown.
        if (!isLoadMore && reserveEntityList.size() == 0) {
            loadingLayout.showEmpty();
        } else {
            loadingLayout.showContent();
        }
        if (isLoadMore) {
            mMyReserveRecyclerView.loadMoreComplete();
            adapter.addAll(reserveEntityList);
        } else {
            mMyReserveRecyclerView.refreshComplete();
            adapter.updateData(reserveEntityList);
        }
        // Load-more is on only while fewer rows are held than totalCount: 20 of 23 keeps it on, 23
        // of 23 turns it off.
        mMyReserveRecyclerView.setLoadingMoreEnabled(adapter.getData().size() < totalCount);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showReserveError(String code, String message) {
        handleApiCode(code, message, false);
    }

    @Override
    public void showConfirmCollection(ConfirmCollectionEntity entity) {
        // Opens the payment screen with the returned entity under "collection_entity" and pay_type
        // set to 1.
        Intent intent = new Intent(context, OtherPaymentActivity.class);
        intent.putExtra("collection_entity",entity);
        intent.putExtra("pay_type",1);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        subscription.dispose();

    }

    @Override
    public void showReserveFailure(String code, String message) {
        // Unlike showReserveError, a failure also ends the refresh indicator and replaces the list
        // with the error view.
        handleApiError(code, message);
        mMyReserveRecyclerView.refreshComplete();
        loadingLayout.showError();
    }

    @Override
    protected void loadData() {
        // Without a login no request is sent.
        if (ensureLogin()) {
            presenter.loadReserves(false);
        }
    }

    /**
     * Marker event with no fields; posting it on RxBus makes an open reservations screen jump to
     * the top and reload.
     */
    public static class ReserveRefreshEvent {

    }

}
