/*
 * Lets the user pick stored-value cards from a refreshable list and returns the checked ones to
 * the caller. Incoming "extra_choiced_card" entities seed CouponSelectPresenter, which holds the
 * checked state for the session. loadData triggers the XRecyclerView refresh, and onRefresh asks
 * FlexValuesPresenter for flex values. onTaskDone then calls loadCoupons with type "2"; the cards
 * arrive in showCanUseCoupons, and errors go to onFail or onTaskFail. The back view hands the
 * checked list back under the same key and closes the screen.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.service.BalanceCouponAdapter;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.contract.view.TaskView;
import com.evlenor.bigplus.view.CardCouponView;
import com.evlenor.bigplus.entity.service.CanUseCardCouponsEntity;
import com.evlenor.bigplus.presenter.CouponSelectPresenter;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择储值卡
 */
public class ChoiceStoredCardActivity extends BaseActivity implements CardCouponView, TaskView {

    @BindView(R.id.mXRecyclerView)
    protected XRecyclerView mXRecyclerView;

    /**
     * Empty until the caller supplies the matching extras; forwarded as-is to loadCoupons.
     */
    private String feeCodes = "", projectId = "";
    private CouponSelectPresenter cardPresenter;
    private FlexValuesPresenter commonPresenter;
    private BalanceCouponAdapter storedCardAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_stored_card;
    }

    @Override
    protected void initViews() {
        cardPresenter = new CouponSelectPresenter(this);
        commonPresenter = new FlexValuesPresenter(this);
    }

    @Override
    protected void initData() {
        mXRecyclerView.setLoadingMoreEnabled(false);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter shares commonPresenter with this screen. Cards are fetched only in
        // onTaskDone, after that presenter's task has finished.
        storedCardAdapter = new BalanceCouponAdapter(context, 1, commonPresenter);
        mXRecyclerView.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(mXRecyclerView, storedCardAdapter));

        Intent intent = getIntent();
        if (intent.hasExtra("extra_project_id")) {
            projectId = intent.getStringExtra("extra_project_id");
        }
        if (intent.hasExtra("extra_feecodes")) {
            feeCodes = intent.getStringExtra("extra_feecodes");
        }
        // The cast assumes the caller stored an ArrayList of CanUseCardCouponsEntity here. onClick
        // writes the same type back under this key.
        if (intent.hasExtra("extra_choiced_card")) {
            ArrayList<CanUseCardCouponsEntity> cards = (ArrayList<CanUseCardCouponsEntity>) intent.getSerializableExtra("extra_choiced_card");
            cardPresenter.setCheckedCoupons(cards);
        }
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestCards();
            }

            // Load-more is turned off in initData, so nothing happens here.
            @Override
            public void onLoadMore() {

            }
        });

        storedCardAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                CanUseCardCouponsEntity card = (CanUseCardCouponsEntity) data;
                // Cards whose entity is marked not choosable ignore taps.
                if (!card.isCanChoice()) {
                    return;
                }
                //切换当前项的选中状态
                cardPresenter.setCouponChecked(card, !card.isChecked());
                // Redraws all rows so the check marks match the presenter's updated state.
                storedCardAdapter.notifyDataSetChanged();
            }
        });
    }

    private void requestCards() {
        // Resets loadingLayout before the reload. The refresh indicator is closed later by
        // whichever callback ends the load.
        loadingLayout.hideLoading();
        commonPresenter.loadFlexValues(TAG, "1000106,1000107");
    }

    @Override
    protected void loadData() {
        mXRecyclerView.refresh();
    }

    @Override
    public void showCanUseCoupons(List<CanUseCardCouponsEntity> cards) {
        // Drops results that arrive after the bound list view is gone.
        if (mXRecyclerView == null) {
            return;
        }
        if (cards.size() == 0) {
            // An empty result shows the empty-state view instead of the list; otherwise the
            // loading layout is hidden.
            loadingLayout.showEmpty(R.drawable.empty_no_stored_card, "无储值卡", "你管家手里的储值卡富可敌国，嘘");
        } else {
            loadingLayout.hideLoading();
        }
        mXRecyclerView.refreshComplete();
        // Set even for an empty list, which clears cards from the previous refresh.
        storedCardAdapter.setData(cards);
    }

    @Override
    public void onFail(String code, String errorMessage) {
        if (mXRecyclerView != null) {
            mXRecyclerView.refreshComplete();
            handleApiError(code, errorMessage);
        }
    }

    @OnClick({R.id.back})
    protected void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            Intent intent = new Intent();
            // Always replies RESULT_OK with the current checked list, even if it is unchanged.
            intent.putExtra("extra_choiced_card", cardPresenter.getCheckedCoupons());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onTaskDone() {
        if (mXRecyclerView == null) {
            return;
        }
        // Type "2" distinguishes this request from the coupon screen's "1" in the shared
        // presenter.
        cardPresenter.loadCoupons(TAG, "2", feeCodes, projectId);
    }

    @Override
    public void onTaskFail(String code, String errorMessage) {
        if (mXRecyclerView == null) {
            return;
        }
        mXRecyclerView.refreshComplete();
        handleApiError(code, errorMessage);
    }
}
