/*
 * Shows a paged list of story articles in a pull-to-refresh list, ten per request, and opens the
 * detail screen for a tapped story. A refresh sets pageNum to 1 and calls loadStories. Scrolling
 * to the end calls loadStories with the current pageNum. onStoriesLoaded either replaces or
 * appends rows and then advances pageNum. Three RxBus subscriptions made in initListeners bump
 * counters on a matching story, react to a city choice, and rerun lazyLoad; onDestroy disposes
 * them. storyAdapter is created in initViews, so that must run before setRetryListeners and before
 * any bus event reads the adapter.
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
import com.evlenor.bigplus.adapter.show.NewStoryAdapter;
import com.evlenor.bigplus.api.ActivityApi;
import com.evlenor.bigplus.entity.service.ChannelDataEntity;
import com.evlenor.bigplus.event2.CityChooseEvent;
import com.evlenor.bigplus.tracking.LifeRefreshEvent;
import com.evlenor.bigplus.tracking.ContentCountEvent;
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

@SensorsDataFragmentTitle(title = "悦居SHOW-悦范儿故事")
public class StoryFragment extends BaseFragment {
    private NewStoryAdapter storyAdapter;
    /**
     * Next page to request. It stays 0 until a refresh sets it to 1, and it rises by one only
     * after a successful load, so a failed load-more asks for the same page again.
     */
    private int pageNum;
    /**
     * RxBus subscriptions made in initListeners and released in onDestroy.
     */
    private Disposable feedSubscription;
    private Disposable eventSubscription;
    private Disposable refreshSubscription;

    @BindView(R.id.story_recyclerview)
    RecyclerView storyRecyclerview;

    @BindView(R.id.mRefreshLayout)
    HomePlusRefreshLayout mRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_story;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void loadData() {

    }

    @SuppressLint("CheckResult")
    private void loadStories() {
        // Requests page pageNum with ten rows. doFinally ends the refresh animation after either
        // success or error, and the last argument hands the subscription's Disposable to
        // addDisposable.
        ActivityApi.INSTANCE.queryShowStory(pageNum, 10)
                .doFinally(() -> finishRefreshing())
                .subscribe(response -> onStoriesLoaded(response),
                        e -> onStoriesLoadFailed(e),
                        () -> {
                        }, StoryFragment.this::addDisposable);
    }


    /**
     * Records a click event labelled with the 1-based position, then opens ShowDetailActivity with
     * a fixed title and the id of the story at that adapter position.
     */
    private void onStoryClick(BaseQuickAdapter adapter, View view, int position) {
        SensorDataHelper.INSTANCE.trackAppClick(
                SensorDataHelper.SensorPropertyPage.SHOW_PAGE.getPageName(),
                SensorDataHelper.SensorPropertyModule.HOME_PLUS_STORY_MODULE.getModuleName(),
                "" + "文章" + (position + 1));
        Intent store = new Intent(mContext, ShowDetailActivity.class);
        ChannelDataEntity.ChannelDataBean item = storyAdapter.getItem(position);
        store.putExtra("title", "文章详情");
        store.putExtra("id", item.getId());
        startActivity(store);

    }


    /**
     * Called from doFinally in loadStories, so the pull-to-refresh header stops whether the
     * request succeeded or failed.
     */
    private void finishRefreshing() throws Exception {
        mRefreshLayout.refreshComplete();
    }

    /**
     * Only page 1 chooses between content and the empty state, based on total. Page 1 replaces the
     * adapter data and later pages append. Paging ends once the adapter holds at least total rows:
     * with total 23, pages of 10, 10 and 3 give 10, 20 and 23 items, so the first two calls end
     * with loadMoreComplete and the third with loadMoreEnd(true).
     */
    private void onStoriesLoaded(ListResponse response) throws Exception {
        List rows = response.rows;
        if (pageNum == 1) {
            if (response.total != 0) {
                loadingLayout.hideLoading();
            } else {
                loadingLayout.showEmpty();
            }
        }

        if (pageNum == 1) {
            storyAdapter.setNewData(rows);
        } else {
            storyAdapter.addData(rows);
            storyAdapter.notifyDataSetChanged();
        }
        if (storyAdapter.getData().size() >= response.total) {
            storyAdapter.loadMoreEnd(true);
        } else {
            storyAdapter.loadMoreComplete();
        }

        // Advanced after every success, including the last page, so the next load-more asks for
        // the following page.
        pageNum++;
    }


    /**
     * A failed first page only ends the refresh through doFinally. A failed later page marks the
     * load-more footer as failed, and pageNum stays where it was.
     */
    private void onStoriesLoadFailed(Throwable e) throws Exception {
        if (pageNum != 1) {
            storyAdapter.loadMoreFail();
        }
    }

    public StoryFragment() {

    }

    /**
     * Shows the full-screen loading state and starts the refresh layout; also run for every
     * LifeRefreshEvent.
     */
    @Override
    protected void lazyLoad() {
        loadingLayout.showLoading();
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initViews() {
        storyRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        storyAdapter = new NewStoryAdapter();
        // Load-more is switched on here, but nothing loads until setRetryListeners attaches the
        // listener.
        storyAdapter.setEnableLoadMore(true);
        storyAdapter.setLoadMoreView(new CustomLoadMoreView());
        storyRecyclerview.setAdapter(storyAdapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Matches the event's contentId against each story id and changes only the first match.
        // Events for stories not in the list are ignored, and a type outside 0 to 2 redraws the
        // list but changes no counter.
        feedSubscription = RxBus.getInstance().toObservable(ContentCountEvent.class).subscribe(new Consumer<ContentCountEvent>() {
            @Override
            public void accept(ContentCountEvent event) throws Exception {
                long contentId = event.getContentId();
                List<ChannelDataEntity.ChannelDataBean> data = storyAdapter.getData();
                for (ChannelDataEntity.ChannelDataBean datum : data) {
                    if (contentId == datum.getId()) {
                        // 0 counts an up, 1 a comment, 2 a view
                        if (event.getType() == 0) {
                            datum.setUps(datum.getUps() + 1);
                        } else if (1 == event.getType()) {
                            datum.setComments(datum.getComments() + 1);
                        } else if (2 == event.getType()) {
                            datum.setViews(datum.getViews() + 1);
                        }
                        storyAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });

        eventSubscription = RxBus.getInstance().toObservable(CityChooseEvent.class).subscribe(new Consumer<CityChooseEvent>() {
            @Override
            public void accept(CityChooseEvent colorsChangedEvent) throws Exception {
                // TextUtils.isEmpty is true for null or empty, so only events with a city name
                // call loadData.
                if (!TextUtils.isEmpty(colorsChangedEvent.getCityName())) {
                    loadData();
                }
            }
        });

        refreshSubscription = RxBus.getInstance().toObservable(LifeRefreshEvent.class).subscribe(new Consumer<LifeRefreshEvent>() {
            @Override
            public void accept(LifeRefreshEvent event) throws Exception {
                lazyLoad();
            }
        });

    }

    @Override
    protected void setRetryListeners() {
        super.setRetryListeners();
        mRefreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(RefreshFrameLayout refreshLayout) {
                // Resets to the first page so onStoriesLoaded replaces the list instead of
                // appending to it.
                pageNum = 1;
                loadStories();
            }
        });
        // Load-more keeps the current pageNum, which onStoriesLoaded has already advanced past the
        // last loaded page.
        storyAdapter.setOnLoadMoreListener(() -> loadStories(), storyRecyclerview);
        storyAdapter.setOnItemClickListener((adapter, view, position) -> onStoryClick(adapter, view, position));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes each RxBus subscription so bus events stop reaching this fragment after it is
        // destroyed.
        if (!feedSubscription.isDisposed()) {
            feedSubscription.dispose();
        }
        eventSubscription.dispose();
        refreshSubscription.dispose();
    }
}
