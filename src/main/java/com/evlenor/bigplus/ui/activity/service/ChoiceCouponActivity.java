/*
 * Lets the user pick coupons from a refreshable list and returns the checked set to the caller.
 * Coupons that are already checked arrive in the "extra_choiced_coupon" extra and seed
 * CouponSelectPresenter, which owns the checked state. A load runs in two steps. loadData triggers
 * the XRecyclerView refresh, whose onRefresh asks FlexValuesPresenter for flex values; onTaskDone
 * then has the coupon presenter fetch coupons, which come back in showCanUseCoupons or onFail.
 * Tapping the back view puts the presenter's checked list into the result under the same extra key
 * and finishes the screen.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.service.CanUseCouponAdapter;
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
 * 选择优惠券
 */
public class ChoiceCouponActivity extends BaseActivity implements CardCouponView, TaskView {

    @BindView(R.id.mXRecyclerView)
    protected XRecyclerView mXRecyclerView;

    /**
     * Both default to empty strings and are replaced only when the matching extra is present. They
     * are passed unchanged to loadCoupons.
     */
    private String feeCodes = "", projectId = "";
    private CouponSelectPresenter couponPresenter;
    private FlexValuesPresenter commonPresenter;
    private CanUseCouponAdapter couponAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_coupon;
    }

    @Override
    protected void initViews() {
        couponPresenter = new CouponSelectPresenter(this);
        commonPresenter = new FlexValuesPresenter(this);
    }

    @Override
    protected void initData() {
        mXRecyclerView.setLoadingMoreEnabled(false);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter shares commonPresenter with this screen. onTaskDone fetches coupons only
        // once that presenter's task has finished.
        couponAdapter = new CanUseCouponAdapter(context, 1, commonPresenter);
        mXRecyclerView.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(mXRecyclerView, couponAdapter));

        Intent intent = getIntent();
        if (intent.hasExtra("extra_project_id")) {
            projectId = intent.getStringExtra("extra_project_id");
        }
        if (intent.hasExtra("extra_feecodes")) {
            feeCodes = intent.getStringExtra("extra_feecodes");
        }
        // The unchecked cast relies on the caller putting an ArrayList of CanUseCardCouponsEntity
        // under this key. onClick writes the same key back.
        if (intent.hasExtra("extra_choiced_coupon")) {
            ArrayList<CanUseCardCouponsEntity> coupons = (ArrayList<CanUseCardCouponsEntity>) intent.getSerializableExtra("extra_choiced_coupon");
            couponPresenter.setCheckedCoupons(coupons);
        }
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestCoupons();
            }

            // Loading more is disabled in initData, so this stays empty.
            @Override
            public void onLoadMore() {

            }
        });

        couponAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                CanUseCardCouponsEntity coupon = (CanUseCardCouponsEntity) data;
                // Rows whose entity is marked not choosable ignore taps entirely.
                if (!coupon.isCanChoice()) {
                    return;
                }
                //切换当前项的选中状态
                couponPresenter.setCouponChecked(coupon, !coupon.isChecked());
                // A whole-list refresh makes every row redraw its checked state from the entities.
                couponAdapter.notifyDataSetChanged();
            }
        });
    }

    private void requestCoupons() {
        // Resets loadingLayout before the reload. The refresh indicator itself is stopped later in
        // showCanUseCoupons, onFail or onTaskFail.
        loadingLayout.hideLoading();
        commonPresenter.loadFlexValues(TAG, "1000106,1000107");
    }

    @Override
    protected void loadData() {
        // refresh() puts the list into its refreshing state and runs the listener's onRefresh,
        // which begins the two-step load.
        mXRecyclerView.refresh();
    }

    @Override
    public void showCanUseCoupons(List<CanUseCardCouponsEntity> coupons) {
        // A null bound view means the screen's views are gone, so a late result is dropped.
        if (mXRecyclerView == null) {
            return;
        }
        if (coupons.size() == 0) {
            loadingLayout.showEmpty(R.drawable.empty_no_coupon, "无优惠券", "天苍苍野茫茫，听说优惠券有点脸盲");
        } else {
            loadingLayout.hideLoading();
        }
        mXRecyclerView.refreshComplete();
        // The list is set even when empty, which clears rows from a previous load.
        couponAdapter.setData(coupons);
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
            intent.putExtra("extra_choiced_coupon", couponPresenter.getCheckedCoupons());
            // RESULT_OK is sent even when nothing changed. It carries the presenter's current
            // checked list.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onTaskDone() {
        if (mXRecyclerView == null) {
            return;
        }

        // "1" is the type argument this screen passes; the stored-card screen passes "2" to the
        // same call.
        couponPresenter.loadCoupons(TAG, "1", feeCodes, projectId);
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
