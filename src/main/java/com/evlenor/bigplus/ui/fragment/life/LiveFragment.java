/*
 * Shows a paged list of life articles in a pull-to-refresh layout, five per request, using the
 * same refresh, load-more and bus-event flow as the community list. Paging here ends when the
 * number of loaded items reaches the reported total. A failure on the first page only hides the
 * loading view, and every item opens the article detail screen. The page field is shared by
 * refresh, load-more and both result handlers: refresh sets it to 1, success advances it and
 * failure leaves it unchanged.
 */
package com.evlenor.bigplus.ui.fragment.life;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.show.NewLiveAdapter;
import com.evlenor.bigplus.entity.service.ChannelDataEntity;
import com.evlenor.bigplus.event2.CityChooseEvent;
import com.evlenor.bigplus.tracking.LifeRefreshEvent;
import com.evlenor.bigplus.tracking.ContentCountEvent;
import com.evlenor.bigplus.api.ActivityApi;
import com.evlenor.bigplus.ui.activity.show.ShowDetailActivity;
import com.evlenor.bigplus.ui.base.BaseFragment;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.weiget.CustomLoadMoreView;
import com.evlenor.bigplus.weiget.HomePlusRefreshLayout;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.refresh.RefreshFrameLayout;
import com.evlenor.bigpluslib.widget.refresh.RefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

@SensorsDataFragmentTitle(title = "悦居SHOW-碧趣生活")
public class LiveFragment extends BaseFragment {
    @BindView(R.id.liveRecyclerview)
    RecyclerView liveRecyclerview;
    @BindView(R.id.mRefreshLayout)
    HomePlusRefreshLayout mRefreshLayout;
    private NewLiveAdapter adapter;
    /**
     * Next page to request, counted from 1. onRefresh resets it, onPageLoaded advances it, and an
     * error leaves it, so a retry asks for the same page.
     */
    private int page;
    private Disposable cityDisposable, refreshDisposable;
    private Disposable countDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Requests the page held in page with a size of 5. doFinally finishes the refresh spinner
     * however the request ends, and the onSubscribe consumer passes the subscription to
     * addDisposable.
     */
    @SuppressLint("CheckResult")
    private void loadPage() {
        ActivityApi.INSTANCE.queryShowLife(page, 5)
                .doFinally(() -> finishRefresh())
                .subscribe(response -> onPageLoaded(response)
                        , e -> onPageLoadError(e),
                        () -> {
                        }, disposable -> addDisposable(disposable));
    }

    /**
     * On page 1 the loading view is hidden rather than switched to an error view. On later pages
     * the footer is marked failed and page is kept, so the next load-more requests that page
     * again.
     */
    private void onPageLoadError(Throwable throwable) throws Exception {
        if (page != 1)
            adapter.loadMoreFail();
        else
            loadingLayout.hideLoading();
    }

    private void finishRefresh() throws Exception {
        mRefreshLayout.finishRefresh();
    }

    /**
     * Only page 1 chooses between content and the empty view, deciding by total. A total of 0
     * shows the empty view.
     */
    private void onPageLoaded(ListResponse response) throws Exception {
        List<ChannelDataEntity.ChannelDataBean> rows = response.rows;
        if (page == 1) {
            if (response.total != 0) {
                loadingLayout.hideLoading();
            } else {
                loadingLayout.showEmpty();
            }
        }
        // Page 1 replaces the list, so a refresh drops the old rows. Later pages append.
        if (page == 1) {
            adapter.setNewData(rows);
        } else {
            adapter.addData(rows);
            adapter.notifyDataSetChanged();
        }
        // Paging ends when the item count reaches total. For example, a total of 12 loads 5, 10 and
        // 12 items, then stops. A total of 0 with no rows also ends at once.
        if (adapter.getData().size() >= response.total) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
        // Advanced only on success, after the footer state has been set.
        page++;
    }

    /**
     * Shows the loading view and starts the refresh layout's auto refresh. Its onRefresh listener
     * resets page and loads.
     */
    @Override
    protected void lazyLoad() {
        loadingLayout.showLoading();
        mRefreshLayout.autoRefresh();
    }

    /**
     * Builds the vertical list and its adapter with load-more and a custom footer.
     * setRetryListeners attaches listeners to this adapter later.
     */
    @Override
    protected void initViews() {
        liveRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new NewLiveAdapter();
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        liveRecyclerview.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // Event contentIds are matched against item ids. Type 0, 1 and 2 bump ups, comments and
        // views. Only the first match is updated, and other type values just notify.
        countDisposable = RxBus.getInstance().toObservable(ContentCountEvent.class).subscribe(new Consumer<ContentCountEvent>() {
            @Override
            public void accept(ContentCountEvent event) throws Exception {
                long contentId = event.getContentId();
                List<ChannelDataEntity.ChannelDataBean> data = adapter.getData();
                for (ChannelDataEntity.ChannelDataBean bodyBean : data) {
                    if (contentId != bodyBean.getId()) {
                        continue;
                    }
                    if (event.getType() == 0) {
                        bodyBean.setUps(bodyBean.getUps() + 1);
                    } else if (1 == event.getType()) {
                        bodyBean.setComments(bodyBean.getComments() + 1);
                    } else if (2 == event.getType()) {
                        bodyBean.setViews(bodyBean.getViews() + 1);
                    }
                    adapter.notifyDataSetChanged();
                    break;

                }
            }

        });
        // Empty or null city names are ignored.
        cityDisposable = RxBus.getInstance().toObservable(CityChooseEvent.class).subscribe(new Consumer<CityChooseEvent>() {
            @Override
            public void accept(CityChooseEvent cityChooseEvent) throws Exception {
                if (!TextUtils.isEmpty(cityChooseEvent.getCityName())) {
                    loadData();
                }
            }
        });
        // Every life refresh event reloads from page 1 through lazyLoad.
        refreshDisposable = RxBus.getInstance().toObservable(LifeRefreshEvent.class).subscribe(new Consumer<LifeRefreshEvent>() {
            @Override
            public void accept(LifeRefreshEvent refresh) throws Exception {
                lazyLoad();
            }
        });
    }

    @Override
    protected void setRetryListeners() {
        super.setRetryListeners();
        // Pull-to-refresh starts again at page 1 before calling loadPage, which reads page.
        mRefreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(RefreshFrameLayout refreshFrameLayout) {
                page = 1;
                loadPage();
            }
        });
        // Load-more requests the page that onPageLoaded last advanced to.
        adapter.setOnLoadMoreListener(() -> loadPage(), liveRecyclerview);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The click is tracked with a position counted from 1.
                SensorDataHelper.INSTANCE.trackAppClick(
                        SensorDataHelper.SensorPropertyPage.SHOW_PAGE.getPageName(),
                        SensorDataHelper.SensorPropertyModule.HOME_PLUS_LIVE_MODULE.getModuleName(),
                        "文章"+(position + 1)
                );
                // Every item opens the article detail screen with only a title and an id. Unlike
                // the community list, no activity extras are passed.
                Intent intent = new Intent(mContext, ShowDetailActivity.class);
                ChannelDataEntity.ChannelDataBean bean = (ChannelDataEntity.ChannelDataBean) LiveFragment.this.adapter.getItem(position);
                intent.putExtra("title", "文章详情");
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the count subscription is checked before it is disposed. All three fields are set
        // in initListeners.
        if (countDisposable.isDisposed() == false)
            countDisposable.dispose();
        cityDisposable.dispose();
        refreshDisposable.dispose();
    }
}
