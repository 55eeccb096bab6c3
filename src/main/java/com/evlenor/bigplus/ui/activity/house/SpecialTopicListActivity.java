/*
 * Lists special topics in pages from ChannelPresenter. The initial load, pull-to-refresh and the
 * empty-state retry request the first page with loadChannels(false), and load-more requests the
 * next page with loadChannels(true). showChannelList and showChannelError update the adapter, the
 * refresh state and the empty state. Tapping a row copies the row's ChannelDataBean fields into a
 * new SpecialTopicEntity, appends the saved city code to its url, and opens
 * SpecialTopicDetailActivity with it.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.adapter.house.NewSpecialTopicListAdapter;
import com.evlenor.bigplus.entity.house.SpecialTopicEntity;
import com.evlenor.bigplus.entity.service.ChannelDataEntity;
import com.evlenor.bigplus.request.ChannelView;
import com.evlenor.bigplus.presenter.house.ChannelPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.weiget.CustomLoadMoreView;
import com.evlenor.bigplus.weiget.HomePlusRefreshLayout;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.widget.refresh.RefreshFrameLayout;
import com.evlenor.bigpluslib.widget.refresh.RefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 专题列表页
 */
public class SpecialTopicListActivity extends BaseActivity implements ChannelView {

  @BindView(R.id.recyclerView)
  protected RecyclerView mSpecialTopicRecyclerView;
  @BindView(R.id.refreshLayout)
  protected HomePlusRefreshLayout mRefreshLayout;
  private NewSpecialTopicListAdapter adapter;
  private LinearLayoutManager layoutManager;
  private ChannelPresenter presenter;

  @Override
  public void showChannelList(List<ChannelDataEntity.ChannelDataBean> list, int total, boolean load) {

    // A null or empty first page shows the empty state; an empty load-more page ends loading more.
    if (list != null && list.size() >0) {
      if (load) {
        adapter.addData(list);
      } else {
        adapter.setNewData(list);
        mRefreshLayout.refreshComplete();
      }
      // Loading more stops once the loaded count reaches the server total. For example, with total
      // 25 and 20 items loaded, loadMoreComplete is called; at 25 items, loadMoreEnd is called.
      if (adapter.getData().size() >= total) {
        adapter.loadMoreEnd();
      } else {
        adapter.loadMoreComplete();
      }
    }else {
      if (load) {
        adapter.loadMoreEnd();
      } else {
        mRefreshLayout.refreshComplete();
        loadingLayout.showEmpty();
      }
    }
  }

  @Override
  protected void initData() {
    adapter = new NewSpecialTopicListAdapter();
    layoutManager = new LinearLayoutManager(context);
    adapter.setEnableLoadMore(true);
    adapter.setLoadMoreView(new CustomLoadMoreView());
    mSpecialTopicRecyclerView.setLayoutManager(layoutManager);
    // The RecyclerView is given the adapter returned by applySlideInAnimation, not the bare
    // adapter.
    mSpecialTopicRecyclerView.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(mSpecialTopicRecyclerView,adapter));
  }

  @Override
  protected void initEvents() {
    super.initEvents();
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChannelDataEntity.ChannelDataBean item = (ChannelDataEntity.ChannelDataBean) adapter.getItem(position);
        SpecialTopicEntity specialTopicEntity = new SpecialTopicEntity();
        specialTopicEntity.activityId = item.getActivityId();
        specialTopicEntity.description = item.getDescription();
        // The shelf id is stored as a string, both in goodsShelvesId and through setShelvesId.
        specialTopicEntity.goodsShelvesId = item.getShelvesId() + "";
        specialTopicEntity.setShelvesId(item.getShelvesId()+"");
        specialTopicEntity.goodsShelvesName = item.getShelvesName();
        specialTopicEntity.id = item.getId() + "";
        // isLink is stored as the string "true" or "false", depending on whether the row's type
        // equals "link".
        specialTopicEntity.isLink = "link".equals(item.getType()) ? "true" : "false";
        specialTopicEntity.roomNum = item.getRoomNum();
        specialTopicEntity.template = item.getTemplate();
        specialTopicEntity.title = item.getTitle();
        specialTopicEntity.typeImage = item.getTypeImg();
        specialTopicEntity.shortTitle = item.getShortTitle();

        String url = item.getUrl();
        String newUrl = NavigationUtils.toApiUrl(url);
        // The city code comes from the saved "city_code" value, with a fixed default when none is
        // stored. It is appended to the converted url as "?cityCode=" plus that code, so the
        // detail screen's share link carries the city.
        String city = SpUtils.getString("city_code","440100");

        specialTopicEntity.url = newUrl+"?cityCode="+city;

        SpecialTopicDetailActivity.start(SpecialTopicListActivity.this, specialTopicEntity);
      }
    });
  }

  @Override
  protected void setListeners() {
    super.setListeners();
    mRefreshLayout.setOnRefreshListener(new RefreshListener() {
      @Override
      public void onRefresh(RefreshFrameLayout frame) {
        presenter.loadChannels(false);
      }
    });
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // Load-more always requests the next page; the end of the list is signalled from
        // showChannelList through loadMoreEnd.
        presenter.loadChannels(true);
      }
    }, mSpecialTopicRecyclerView);
    loadingLayout.setOnEmptyRetryClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Retrying from the empty state reloads the first page, the same request a pull-to-refresh
        // makes.
        presenter.loadChannels(false);
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_special_topic_list;
  }

  @Override
  protected void initViews() {
    presenter = new ChannelPresenter();
    presenter.attachView(this);
  }

  @Override
  public void showChannelError(String errorCode, String errorMessage, boolean load) {
    // A failed load-more marks the load-more footer as failed, while a failed first page only
    // stops the refresh. Both are then passed to handleApiError.
    if (load) {
      adapter.loadMoreFail();
    } else {
      mRefreshLayout.refreshComplete();
    }
    handleApiError(errorCode, errorMessage);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.detachView();
  }

  @Override
  protected void loadData() {
    presenter.loadChannels(false);
  }
}
