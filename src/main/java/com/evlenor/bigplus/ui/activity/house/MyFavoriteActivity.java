/*
 * Shows the signed-in user's favorite listings in a paged, pull-to-refresh, swipeable list backed
 * by FavoritePresenter. initViews creates the presenter, initData builds the adapter and list, and
 * initEvents wires the listeners, which needs that adapter to exist already; loadData asks for
 * page one only when ensureLogin passes. Pages come back through showFavorites, which replaces or
 * appends rows and records how many items remain on the server. A confirmed delete goes through
 * cancelFavorite and returns via removeFavoriteItem. A RefreshEvent posted on RxBus reloads page
 * one until onDestroy disposes the subscription and detaches the presenter.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.adapter.house.FavoriteHouseAdapter;
import com.evlenor.bigplus.entity.house.MyFavoriteEntity;
import com.evlenor.bigplus.presenter.house.FavoritePresenter;
import com.evlenor.bigplus.request.FavoriteView;
import com.evlenor.bigplus.ui.activity.store.StoreDetailsActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.weiget.SwipeItemLayout;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class MyFavoriteActivity extends BaseActivity implements FavoriteView {
    @BindView(R.id.mMyFavoriteRecyclerView)
    protected XRecyclerView mMyFavoriteRecyclerView;

    private FavoritePresenter presenter;
    private FavoriteHouseAdapter adapter;
    /**
     * RxBus subscription to RefreshEvent; created in initEvents and disposed in onDestroy.
     */
    private Disposable subscription;
    /**
     * Items still on the server after the last page, computed as totalCount minus the loaded size.
     * removeFavoriteItem reads it after a removal.
     */
    private int mRemainingCount = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_favorite;
    }

    @Override
    protected void initData() {
        adapter = new FavoriteHouseAdapter(this, 1);
        mMyFavoriteRecyclerView.setLoadingMoreEnabled(true);
        mMyFavoriteRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMyFavoriteRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeListener(this));
        mMyFavoriteRecyclerView.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(mMyFavoriteRecyclerView, adapter));

        mMyFavoriteRecyclerView.setRefreshTimeShareperferenceKey("mMyFavoriteRecyclerView");
        mMyFavoriteRecyclerView.setItemScroll(true);
    }

    @Override
    protected void initEvents() {
        super.initEvents();

        // Removing asks for confirmation first, and opening picks the detail screen from which ids
        // the favorite carries.
        adapter.setListener(new FavoriteHouseAdapter.FavoriteHouseListener() {
            @Override
            public void onRemove(MyFavoriteEntity favorite) {
                CommonDialog.create(context).showWithoutSubTitle("请确认是否删除", "", "取消",
                        "确定", true, new CommonDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Only the confirm button reaches the presenter; cancel does
                                // nothing, so the row stays until removeFavoriteItem is called
                                // back.
                                presenter.cancelFavorite(favorite);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
            }

            @Override
            public void onOpen(MyFavoriteEntity favoriteEntity) {
                long id = favoriteEntity.houseEntrustId;
                if (id == 0) {
                    // 没有房源委托id时打开门店详情
                    Intent intent = new Intent(MyFavoriteActivity.this, StoreDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("buildId", favoriteEntity.buildId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // With no room id the plain house detail opens with an empty second argument;
                    // with a room id, the room id and the favorite's own id are passed too. For
                    // example, houseEntrustId 42 with roomId 0 opens detail for "42" alone.
                    if (favoriteEntity.roomId == 0) {
                        HouseDetailActivity.startHouseDetail(MyFavoriteActivity.this, String.valueOf(id), "",favoriteEntity.imagePath);
                    } else {
                        HouseDetailActivity.startHouseDetailWithGood(MyFavoriteActivity.this, String.valueOf(id), String.valueOf(favoriteEntity.roomId), String.valueOf(favoriteEntity.id),favoriteEntity.imagePath);
                    }
                }

            }
        });

        // Refresh reloads page one (false); reaching the end requests the next page (true), which
        // showFavorites appends.
        mMyFavoriteRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.loadFavorites(false);
            }

            @Override
            public void onLoadMore() {
                presenter.loadFavorites(true);
            }
        });
        loadingLayout.setOnEmptyRetryClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                presenter.loadFavorites(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 收到刷新事件后重新加载列表
        subscription = RxBus.getInstance().toObservable(RefreshEvent.class).subscribe(new Consumer<RefreshEvent>() {
            @Override
            public void accept(RefreshEvent event) throws Exception {
                 presenter.loadFavorites(false);
            }
        });
    }


    @Override
    protected void initViews() {
        presenter = new FavoritePresenter();
        presenter.attachView(this);
    }

    @Override
    public void removeFavoriteItem(MyFavoriteEntity item) {
        // Removal works on the adapter's own list, so an item not present there is ignored.
        if (adapter.getData().contains(item)) {
            adapter.getData().remove(item);
            adapter.notifyDataSetChanged();
            // 还有未加载的数据且列表不足10条时重新加载
            if (mRemainingCount > 0 && adapter.getData().size() < 10) {
                // For example, totalCount 12 with 10 rows loaded leaves mRemainingCount 2;
                // removing one leaves 9 rows, so page one is fetched again. The count is not
                // lowered here, only recomputed in showFavorites.
                presenter.loadFavorites(false);
            }
            if (adapter.getData().size() == 0) {
                loadingLayout.showEmpty();
            }
        }
    }

    @Override
    public void showFavorites(List<MyFavoriteEntity> favorites, boolean isLoadMore, int totalCount) {
        // An empty first page only switches to the empty view and returns; an empty load-more page
        // falls through and appends nothing.
        if (ObjectUtils.isEmpty(favorites) && (!isLoadMore)) {
            loadingLayout.showEmpty();
            return;
        }
        loadingLayout.showContent();

        if (isLoadMore) {
            mMyFavoriteRecyclerView.loadMoreComplete();
            adapter.addAll(favorites);
        } else {
            mMyFavoriteRecyclerView.refreshComplete();
            adapter.updateData(favorites);
            // After a refresh the list jumps back to the first row so the new page one is in view.
            mMyFavoriteRecyclerView.scrollToPosition(0);
        }
        // Computed after the add or replace: totalCount 25 with 20 rows held gives 5.
        mRemainingCount = totalCount - adapter.getData().size();
        // Load-more stays on while fewer rows are held than the server total: 20 of 25 keeps it
        // on, 25 of 25 turns it off.
        mMyFavoriteRecyclerView.setLoadingMoreEnabled(adapter.getData().size() < totalCount ? true : false);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFavoriteError(String code, String message) {
        // Ends the pull-to-refresh indicator and shows the empty view before handleApiError deals
        // with the code.
        mMyFavoriteRecyclerView.refreshComplete();
        loadingLayout.showEmpty();
        handleApiError(code, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter and stops the RxBus reloads.
        presenter.detachView();
        subscription.dispose();
    }

    @Override
    protected void loadData() {
        // Without a login no request is sent.
        if (ensureLogin()) {
            presenter.loadFavorites(false);
        }
    }

    /**
     * Marker event with no fields; posting one on RxBus makes an open favorites screen reload page
     * one.
     */
    public static class RefreshEvent {
    }

}
