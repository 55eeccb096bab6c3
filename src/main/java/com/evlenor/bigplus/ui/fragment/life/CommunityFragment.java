/*
 * Shows a paged list of show activities and articles in a pull-to-refresh layout, five items per
 * request. A refresh sets page to 1 and calls loadPage. A successful response goes to
 * onPageLoaded, which replaces or appends rows, sets the load-more footer and advances page. A
 * failure goes to onPageLoadError instead. The page field is the cursor shared by refresh,
 * load-more and both result handlers, so it must be reset before a refresh load. Bus events for
 * content counts, city choice and life refresh either update rows in place or restart loading, and
 * onDestroy disposes those three subscriptions.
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
import com.evlenor.bigplus.adapter.show.NewCommunityAdapter;
import com.evlenor.bigplus.entity.service.ChannelDataEntity;
import com.evlenor.bigplus.event2.CityChooseEvent;
import com.evlenor.bigplus.tracking.LifeRefreshEvent;
import com.evlenor.bigplus.tracking.ContentCountEvent;
import com.evlenor.bigplus.api.ActivityApi;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigplus.ui.activity.show.ShowDetailActivity;
import com.evlenor.bigplus.ui.activity.show.ShowRegistActivity;
import com.evlenor.bigplus.ui.base.BaseFragment;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.weiget.CustomLoadMoreView;
import com.evlenor.bigplus.weiget.HomePlusRefreshLayout;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.refresh.RefreshFrameLayout;
import com.evlenor.bigpluslib.widget.refresh.RefreshListener;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

@SensorsDataFragmentTitle(title = "悦居SHOW-社群活动")
public class CommunityFragment extends BaseFragment {
    @BindView(R.id.communityRecyclerview)
    RecyclerView communityRecyclerview;
    @BindView(R.id.mRefreshLayout)
    HomePlusRefreshLayout mRefreshLayout;
    /**
     * Created in initViews. setRetryListeners and the bus consumers dereference it, so they depend
     * on initViews having run first.
     */
    private NewCommunityAdapter adapter;
    /**
     * Next page to request, counted from 1. onRefresh sets it to 1, each successful load
     * increments it, and a failed load leaves it as it was.
     */
    private int page;
    /**
     * Bus subscriptions made in initListeners, kept so onDestroy can dispose them. Until then they
     * keep receiving events.
     */
    private Disposable cityDisposable, refreshDisposable;
    private Disposable countDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * A failure on page 1 shows the error view, whose retry loads again. Later pages mark the
     * load-more footer as failed, and page stays unchanged, so the same page is requested again.
     */
    private void onPageLoadError(Throwable e) throws Exception {
        if (page != 1)
            adapter.loadMoreFail();
        else
            loadingLayout.showError();
    }

    /**
     * Requests the page held in page with a size of 5. doFinally stops the refresh spinner after
     * success or error, so a pull-to-refresh does not stay spinning. The onSubscribe consumer
     * hands the subscription to addDisposable, which is why the returned Disposable is not kept
     * and CheckResult is suppressed.
     */
    @SuppressLint("CheckResult")
    private void loadPage() {
        ActivityApi.INSTANCE.queryShowActivities(page, 5)
                .doFinally(() -> finishRefresh())
                .subscribe(response -> onPageLoaded(response)
                        , e -> onPageLoadError(e),
                        () -> {
                        }, disposable -> addDisposable(disposable));
    }

    private void finishRefresh() throws Exception {
        mRefreshLayout.finishRefresh();
    }

    /**
     * Only page 1 chooses between content and the empty view, and it decides by total rather than
     * by row count. For example, a total of 0 shows the empty view, while a total of 7 hides the
     * loading view and the first rows are shown.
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
        // Page 1 replaces the list, which drops any rows loaded before a refresh. Later pages
        // append.
        if (page == 1) {
            adapter.setNewData(rows);
        } else {
            adapter.addData(rows);
            adapter.notifyDataSetChanged();
        }
        // A short page ends paging. A page of 3 rows calls loadMoreEnd, while exactly 5 rows keep
        // load-more enabled, so a total of 10 needs one more request that returns 0 rows before
        // the footer ends.
        if (rows.size() < 5) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
        // Advanced only after a successful response, so the next load-more asks for the following
        // page.
        page++;
    }

    /**
     * Shows the full-screen loading view and starts the refresh layout's auto refresh. The first
     * page loads through the onRefresh listener set in setRetryListeners. The city and
     * life-refresh events reuse this path.
     */
    @Override
    protected void lazyLoad() {
        loadingLayout.showLoading();
        mRefreshLayout.autoRefresh();
    }


    /**
     * Builds the vertical list and its adapter, with load-more switched on and a custom footer
     * view. The click and load-more listeners are attached later in setRetryListeners, which needs
     * this adapter to exist.
     */
    @Override
    protected void initViews() {
        communityRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new NewCommunityAdapter();
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        communityRecyclerview.setAdapter(adapter);
    }


    @Override
    protected void initListeners() {
        super.initListeners();
        // The event's contentId is matched against item ids. Type 0 adds an up, 1 a comment and 2 a
        // view. Any other type changes nothing but still notifies. Only the first matching row is
        // touched, and with no match nothing happens.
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
        // Any non-empty city name restarts loading through lazyLoad. An empty or null name is
        // ignored.
        cityDisposable = RxBus.getInstance().toObservable(CityChooseEvent.class).subscribe(new Consumer<CityChooseEvent>() {
            @Override
            public void accept(CityChooseEvent cityChooseEvent) throws Exception {
                if (!TextUtils.isEmpty(cityChooseEvent.getCityName())) {
                    lazyLoad();
                }
            }
        });
        // Every life refresh event reloads, with no filter on the event.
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
        // Pull-to-refresh always starts over at page 1. loadPage reads page, so the reset has to
        // come first.
        mRefreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(RefreshFrameLayout refreshFrameLayout) {
                page = 1;
                loadPage();
            }
        });
        // Load-more requests whatever page now holds, which onPageLoaded has already advanced past
        // the last loaded page.
        adapter.setOnLoadMoreListener(() -> loadPage(), communityRecyclerview);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the fragment's adapter field, not from the callback
                // parameter that shadows it.
                ChannelDataEntity.ChannelDataBean bean = (ChannelDataEntity.ChannelDataBean) CommunityFragment.this.adapter.getItem(position);

                // The click is tracked with a position counted from 1, so the first row is
                // reported with 1 appended.
                SensorDataHelper.INSTANCE.trackAppClick(
                        SensorDataHelper.SensorPropertyPage.SHOW_PAGE.getPageName(),
                        SensorDataHelper.SensorPropertyModule.COMMUNITY_ACTIVITY_MODULE.getModuleName(),
                        "文章"+(position + 1)
                );

                // Items of type activity open either a web page or the registration screen. Every
                // other type opens the article detail screen.
                if ("activity".equals(bean.getType())) {
                    // A prize flag of 1 together with a non-empty activity URL opens the converted
                    // URL in a web view with no title. The return keeps the registration screen
                    // from opening as well.
                    if (bean.getConfigPrizeFlag() == 1 && ObjectUtils.isNotEmpty(bean.getActivityUrl())) {
                        String url = NavigationUtils.toApiUrl(bean.getActivityUrl());
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("extra_url", url);
                        intent.putExtra("show_extra_title", false);
                        startActivity(intent);
                        return;
                    }
                    // Otherwise the registration screen receives the id, the activity id, the
                    // converted activity URL and the required-field flag.
                    Intent intent = new Intent(mContext, ShowRegistActivity.class);
                    intent.putExtra("id", bean.getId());
                    intent.putExtra("title", "活动详情");
                    intent.putExtra("activityId", bean.getActivityId());
                    intent.putExtra("activityUrl", NavigationUtils.toApiUrl(bean.getActivityUrl()));
                    intent.putExtra("requiredFieldFlag", bean.getRequiredFieldFlag());
                    startActivity(intent);
                } else {
                    // 跳转页面
                    Intent intent = new Intent(mContext, ShowDetailActivity.class);
                    // The detail screen receives the same extras as the registration screen, under
                    // a different title.
                    intent.putExtra("id", bean.getId());
                    intent.putExtra("title", "文章详情");
                    intent.putExtra("activityId", bean.getActivityId());
                    intent.putExtra("activityUrl", NavigationUtils.toApiUrl(bean.getActivityUrl()));
                    intent.putExtra("requiredFieldFlag", bean.getRequiredFieldFlag());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the count subscription is checked before it is disposed. All three fields are
        // assigned in initListeners, which must have run before this.
        if (countDisposable.isDisposed() == false)
            countDisposable.dispose();
        cityDisposable.dispose();
        refreshDisposable.dispose();
    }
}
