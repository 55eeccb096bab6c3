/*
 * Shows the stored-value card list that the fragment title marks as not usable, with
 * pull-to-refresh and paging in an XRecyclerView. bindViews creates a CardVolumePresenter with
 * fixed query arguments and a FlexValuesPresenter, and this fragment is the view for both;
 * initViews then hands the second one to the adapter. A refresh first loads flex values through
 * reloadData, and onTaskDone then refreshes the card presenter, whose results arrive in
 * showCardVolumes. Load-more goes straight to loadNextPage. Each presenter callback returns early
 * when mXRecyclerView is null, which is the state the binding leaves after unbind.
 */
package com.evlenor.bigplus.ui.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.mine.adapter.CardVolumeAdapter2;
import com.evlenor.bigplus.entity.mine.CardVolumeEntity;
import com.evlenor.bigplus.presenter.mine.CardVolumePresenter;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigplus.ui.base.BaseFragment;
import com.evlenor.bigplus.view.mine.CardVolumeView;
import com.evlenor.bigplus.contract.view.TaskView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 我的储值卡-不可用 Fragment
 */
@SensorsDataFragmentTitle(title = "我的储值卡-不可使用")
public class MyStoredCardUnableFragment extends BaseFragment implements CardVolumeView, TaskView {
  @BindView(R.id.xrecyclerViewStored)
  protected XRecyclerView mXRecyclerView;

  /**
   * Created in bindViews; initViews and the loading listeners use these fields, so bindViews must
   * run before them.
   */
  private CardVolumePresenter storedCardPresenter;
  private FlexValuesPresenter commonPresenter;
  private CardVolumeAdapter2 adapter;

  /**
   * When not logged in, the refresh spinner is stopped and nothing loads; otherwise content is
   * shown and the fixed flex-value code list is requested, and onTaskDone or onTaskFail carries on
   * from there.
   */
  private void reloadData() {
    if(checkLoginForResult()){
      loadingLayout.showContent();
      commonPresenter.loadFlexValues(tag, "1000106,1000107");
    }else{
      mXRecyclerView.refreshComplete();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_mystoredunable;
  }

  /**
   * Left empty because loading starts from lazyLoad instead.
   */
  @Override
  protected void loadData() {
  }

  @Override
  protected void lazyLoad() {
    // Calling refresh on the list fires onRefresh of the listener set in setRetryListeners, which
    // reaches reloadData.
    mXRecyclerView.refresh();
  }

  @Override
  protected void initViews() {
    mXRecyclerView.setLoadingMoreEnabled(true);
    mXRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    // The adapter gets commonPresenter, which exists only after bindViews has run.
    adapter = new CardVolumeAdapter2(mContext, 1, commonPresenter);
    mXRecyclerView.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(mXRecyclerView, adapter));
  }

  @Override
  protected void setRetryListeners() {
    super.setRetryListeners();
    mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        reloadData();
      }

      @Override
      public void onLoadMore() {
        // Load-more skips the flex-value step and only asks the card presenter for the next page.
        storedCardPresenter.loadNextPage();
      }
    });
    loadingLayout.setOnEmptyRetryClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        reloadData();
        // The click is also reported to analytics auto-tracking after the reload starts.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
  }

  @Override
  protected void bindViews() {
    storedCardPresenter = new CardVolumePresenter(this, tag,
        "2", "", "2");
    commonPresenter = new FlexValuesPresenter(this);
  }

  @Override
  public void showCardVolumes(List<CardVolumeEntity> cardVolumeEntities, boolean hasMore, boolean isRefresh) {
    if (mXRecyclerView == null) {
      return;
    }
    if (cardVolumeEntities.size() == 0) {
      loadingLayout.showEmptyView(R.drawable.ic_empty_card_volume, "无储值卡", "你管家手里的储值卡富可敌国，嘘");
    } else {
      loadingLayout.showContent();
    }
    // Only a refresh ends the pull indicator; the load-more indicator is ended while more pages
    // remain, and otherwise setNoMore(true) marks the end of the list.
    if (isRefresh) {
      mXRecyclerView.refreshComplete();
    }
    if (!hasMore) {
      mXRecyclerView.setNoMore(true);
    } else {
      mXRecyclerView.setNoMore(false);
      mXRecyclerView.loadMoreComplete();
    }
    adapter.setData(cardVolumeEntities);
  }

  @Override
  public void onLoadFailed(String code, String msg) {
    if (mXRecyclerView != null) {
      mXRecyclerView.refreshComplete();
      mXRecyclerView.loadMoreComplete();

      // Both indicators are stopped because this failure can come from either a refresh or a
      // load-more.
      handleErrorCode(code,msg);
    }
  }

  @Override
  public void onTaskFail(String s, String s1) {
    if (mXRecyclerView == null) {
      return;
    }
    // Only the refresh indicator is stopped, since the flex-value task starts from reloadData,
    // which only a refresh or the empty-view retry reaches.
    mXRecyclerView.refreshComplete();
    handleErrorCode(s,s1);
  }

  @Override
  public void onTaskDone() {
    if (mXRecyclerView == null) {
      return;
    }
    storedCardPresenter.refresh();
  }
}
