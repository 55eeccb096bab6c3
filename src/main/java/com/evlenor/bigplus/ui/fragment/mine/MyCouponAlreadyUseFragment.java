package com.evlenor.bigplus.ui.fragment.mine;

import com.evlenor.bigplus.R;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.mine.adapter.CardVolumeAdapter;
import com.evlenor.bigplus.entity.mine.CardVolumeEntity;
import com.evlenor.bigplus.presenter.mine.CardVolumePresenter;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigplus.ui.base.BaseFragment;
import com.evlenor.bigplus.contract.view.TaskView;
import com.evlenor.bigplus.view.mine.CardVolumeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 我的已使用优惠券列表
 *
 */
@SensorsDataFragmentTitle(title = "我的优惠券-已使用")
public class MyCouponAlreadyUseFragment extends BaseFragment implements CardVolumeView, TaskView {

    @BindView(R.id.xrecyclerview)
    protected XRecyclerView mXRecyclerView;
    private CardVolumeAdapter adapter;
    private CardVolumePresenter cardVolumePresenter;
    private FlexValuesPresenter couponListPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_coupon_already_use;
    }

    /**
     * Intentionally empty: loading starts from lazyLoad instead.
     */
    @Override
    protected void loadData() {

    }


    @Override
    protected void lazyLoad() {
        mXRecyclerView.refresh();
    }

    @Override
    protected void initViews() {
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives couponListPresenter as it stands at this point, so bindViews must
        // have created it first.
        adapter = new CardVolumeAdapter(mContext, 1,couponListPresenter);

        mXRecyclerView.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(mXRecyclerView, adapter));
    }

    @Override
    protected void setRetryListeners() {
        super.setRetryListeners();
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadCoupons();
            }

            @Override
            public void onLoadMore() {
                cardVolumePresenter.loadNextPage();
            }
        });

        loadingLayout.setOnEmptyRetryClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                loadCoupons();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * A refresh first loads flex values for the two codes. onTaskDone then refreshes the
     * card-volume list. If the login check fails, only the list call is made and nothing is
     * loaded.
     */
    private void loadCoupons() {
        if (checkLoginForResult()) {
            loadingLayout.showContent();
            couponListPresenter.loadFlexValues(tag, "1000106,1000107");
        } else {
            mXRecyclerView.refreshComplete();
        }
    }

    @Override
    protected void bindViews() {
        cardVolumePresenter = new CardVolumePresenter(this, tag, "1", "3","");
        couponListPresenter = new FlexValuesPresenter(this);
    }

    @Override
    public void onTaskFail(String code, String msg) {
        // Callbacks can arrive after the views are unbound, so they return early when the list is
        // gone. The same guard appears in each callback below.
        if (mXRecyclerView == null) {
            return;
        }
        mXRecyclerView.refreshComplete();
        handleErrorCode(code, msg);
        cardVolumePresenter.refresh();
    }

    @Override
    public void showCardVolumes(List<CardVolumeEntity> datas, boolean hasMore, boolean isFirstPage) {
        if (mXRecyclerView == null) {
            return;
        }
        // An empty list shows the empty state. Any data shows the content.
        if (datas.size() == 0) {
            loadingLayout.showEmpty(R.drawable.empty_no_coupon,"无优惠券","天苍苍野茫茫，听说优惠券有点脸盲");
        } else {
            loadingLayout.showContent();
        }
        if (isFirstPage) {
            mXRecyclerView.refreshComplete();
        }
        // With no more pages the no-more state is set. Otherwise it is cleared so that load-more
        // can run again.
        if (!hasMore) {
            mXRecyclerView.setNoMore(true);
        } else {
            mXRecyclerView.setNoMore(false);
            mXRecyclerView.loadMoreComplete();
        }
        // The adapter is handed the whole list passed in, not only the new page.
        adapter.setData(datas);
    }

    @Override
    public void onLoadFailed(String code, String msg) {
        if (mXRecyclerView == null) {
            return;
        }
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
        handleErrorCode(code, msg);
    }

    @Override
    public void onTaskDone() {
        if (mXRecyclerView == null) {
            return;
        }
        // Runs only after the flex-value task finishes, so the card-volume refresh always follows
        // it.
        cardVolumePresenter.refresh();
    }
}
