/*
 * Shows a paged list of coupons in an XRecyclerView, with an empty-state placeholder and error
 * handling from BaseFragment. A refresh first checks login and then asks FlexValuesPresenter to
 * load values. That presenter answers through this fragment's TaskView callbacks: onTaskDone
 * refreshes CardVolumePresenter, and onTaskFail stops the spinner. CardVolumePresenter replies
 * through showCardVolumes or onLoadFailed, and load-more goes straight to its next page. Every
 * callback returns early once unbind has set mXRecyclerView to null.
 */
package com.evlenor.bigplus.ui.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.mine.adapter.CardVolumeListAdapter;
import com.evlenor.bigplus.entity.mine.CardVolumeEntity;
import com.evlenor.bigplus.presenter.mine.CardVolumePresenter;
import com.evlenor.bigplus.view.mine.CardVolumeView;
import com.evlenor.bigplus.contract.view.TaskView;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigplus.ui.base.BaseFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@SensorsDataFragmentTitle(title = "我的优惠券-已过期")
public class MyCouponExpiredFragment extends BaseFragment implements CardVolumeView, TaskView {

    @BindView(R.id.xrecycler_view)
    protected XRecyclerView mXRecyclerView;
    /**
     * Pages the coupon list. It is built from the string arguments in bindViews and is driven by
     * refresh and loadNextPage.
     */
    private CardVolumePresenter presenter;
    private CardVolumeListAdapter adapter;
    private FlexValuesPresenter cardVolumePresenter;

    // Runs the task first; the list is refreshed once it reports done.
    private void loadCoupons() {
        // When the user is not logged in, nothing is requested and only the pull-to-refresh header
        // is stopped.
        if (checkLoginForResult()) {
            loadingLayout.hideLoading();
            cardVolumePresenter.loadFlexValues(tag, "1000106,1000107");
        } else {
            mXRecyclerView.refreshComplete();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_coupon_expired;
    }

    @Override
    protected void lazyLoad() {
        // Starting a refresh calls onRefresh on the listener set in setRetryListeners, so the
        // first load takes the same path as a pull-down.
        mXRecyclerView.refresh();
    }

    @Override
    protected void initViews() {
        this.mXRecyclerView.setLoadingMoreEnabled(true);
        this.mXRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CardVolumeListAdapter(mContext, 1, cardVolumePresenter);
        this.mXRecyclerView.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(this.mXRecyclerView, adapter));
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
                // Load-more skips the flex-values step and asks the coupon presenter for the
                // following page.
                presenter.loadNextPage();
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

    @Override
    protected void loadData() {

    }

    @Override
    protected void bindViews() {
        presenter = new CardVolumePresenter(this, tag, "1", "4", "");
        cardVolumePresenter = new FlexValuesPresenter(this);
    }

    @Override
    public void onTaskFail(String code, String msg) {
        if (mXRecyclerView == null) {
            return;
        }

        // This stops only the refresh header. onLoadFailed also ends load-more.
        mXRecyclerView.refreshComplete();
        handleErrorCode(code, msg);
    }

    @Override
    public void showCardVolumes(List<CardVolumeEntity> data, boolean moreData, boolean first) {
        if (mXRecyclerView != null) {
            // Example: a first page with zero items and moreData false shows the placeholder,
            // stops the refresh header, marks the footer as no more, and still passes the empty
            // list to the adapter.
            if (data.size() == 0) {
                loadingLayout.showEmpty(R.drawable.empty_no_coupon, "无优惠券", "天苍苍野茫茫，听说优惠券有点脸盲");
            } else {
                loadingLayout.hideLoading();
            }

            // Load-more pages arrive with first false, so the refresh header is left alone for
            // them.
            if (first) {
                mXRecyclerView.refreshComplete();
            }

            // setNoMore(true) shows the end-of-list footer. Otherwise the footer is reset and the
            // running load-more is marked complete.
            if (!moreData) {
                mXRecyclerView.setNoMore(true);
            } else {
                mXRecyclerView.setNoMore(false);
                mXRecyclerView.loadMoreComplete();
            }

            adapter.setData(data);
        }
    }

    @Override
    public void onLoadFailed(String code, String msg) {
        if (mXRecyclerView != null) {
            // Both indicators are stopped because the failure may come from either a refresh or a
            // load-more.
            mXRecyclerView.refreshComplete();
            mXRecyclerView.loadMoreComplete();
            handleErrorCode(code, msg);
        }
    }


    @Override
    public void onTaskDone() {
        if (mXRecyclerView == null) {
            return;
        }
        // The flex values have arrived, so the coupon list itself is reloaded. The result comes
        // back through showCardVolumes or onLoadFailed.
        presenter.refresh();
    }
}
