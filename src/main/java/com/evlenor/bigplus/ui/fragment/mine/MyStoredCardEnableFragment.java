/*
 * Lists the user's usable stored-value cards in a pull-to-refresh list. A refresh first checks
 * login, then asks the flex-values presenter for two codes; its onTaskDone restarts the card
 * presenter, and card pages come back through showCardVolumes. Load-more goes straight to the card
 * presenter's next page. The presenters are created in bindViews and the adapter in initViews
 * receives othersPresenter, so bindViews must run before initViews.
 */
package com.evlenor.bigplus.ui.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.mine.adapter.CardVolumeActivatedAdapter;
import com.evlenor.bigplus.view.mine.CardVolumeView;
import com.evlenor.bigplus.contract.view.TaskView;
import com.evlenor.bigplus.entity.mine.CardVolumeEntity;
import com.evlenor.bigplus.presenter.mine.CardVolumePresenter;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigplus.ui.base.BaseFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@SensorsDataFragmentTitle(title = "我的储值卡-可使用")
public class MyStoredCardEnableFragment extends BaseFragment implements CardVolumeView, TaskView {

  @BindView(R.id.xrv_list)
  protected XRecyclerView mXRecyclerView;

  private FlexValuesPresenter othersPresenter;
  private CardVolumeActivatedAdapter cardAdapter;
  private CardVolumePresenter presenter;

  /**
   * Without a login, only the refresh indicator is stopped and nothing is requested.
   */
  private void reloadCards() {
    if (checkLoginForResult()) {
      loadingLayout.showContent();
      othersPresenter.loadFlexValues(tag, "1000106,1000107");
    } else {
      mXRecyclerView.refreshComplete();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_my_storedcard;
  }

  @Override
  protected void loadData() {
  }

  @Override
  protected void lazyLoad() {
    // Loading starts only when the fragment is lazily shown; refresh() fires onRefresh, which runs
    // reloadCards.
    mXRecyclerView.refresh();
  }

  @Override
  protected void initViews() {
    mXRecyclerView.setLoadingMoreEnabled(true);
    mXRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    // othersPresenter must already exist here, since the adapter holds whatever reference it gets
    // at construction.
    cardAdapter = new CardVolumeActivatedAdapter(mContext, 1, othersPresenter);
    mXRecyclerView.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(mXRecyclerView, cardAdapter));
  }

  @Override
  protected void setRetryListeners() {
    super.setRetryListeners();
    mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        reloadCards();
      }

      @Override
      public void onLoadMore() {
        presenter.loadNextPage();
      }
    });

    loadingLayout.setOnEmptyRetryClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        reloadCards();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
  }

  @Override
  protected void bindViews() {
    presenter = new CardVolumePresenter(this, tag, "2", "", "1");
    othersPresenter = new FlexValuesPresenter(this);
  }

  @Override
  public void onTaskFail(String resultCode, String msg) {
    // Every callback checks the list first, so a result that arrives after the view field has been
    // cleared does nothing.
    if (mXRecyclerView == null) {
      return;
    }
    mXRecyclerView.refreshComplete();
    handleErrorCode(resultCode, msg);
  }

  @Override
  public void showCardVolumes(List<CardVolumeEntity> entities, boolean hasNext, boolean first) {
    if (mXRecyclerView == null) {
      return;
    }

    // An empty list shows the custom empty view; any other size shows the content.
    if (entities.size() == 0) {
      loadingLayout.showCustomEmpty(R.drawable.ic_empty, "无储值卡", "你管家手里的储值卡富可敌国，嘘");
    } else {
      loadingLayout.showContent();
    }
    if (first) {
      mXRecyclerView.refreshComplete();
    }
    // setNoMore(false) re-enables loading after an earlier last page, and loadMoreComplete ends a
    // load-more that is still running.
    if (!hasNext) {
      mXRecyclerView.setNoMore(true);
    } else {
      mXRecyclerView.setNoMore(false);
      mXRecyclerView.loadMoreComplete();
    }

    cardAdapter.setData(entities);
  }

  @Override
  public void onLoadFailed(String resultCode, String msg) {
    if (mXRecyclerView == null) {
      return;
    }

    // Both indicators are stopped, since this handler does not know whether a refresh or a
    // load-more failed.
    mXRecyclerView.refreshComplete();
    mXRecyclerView.loadMoreComplete();
    handleErrorCode(resultCode, msg);
  }

  @Override
  public void onTaskDone() {
    if (mXRecyclerView == null) {
      return;
    }
    // The card list is reloaded only after the flex values have loaded, which keeps the order
    // between the two requests.
    presenter.refresh();
  }
}
