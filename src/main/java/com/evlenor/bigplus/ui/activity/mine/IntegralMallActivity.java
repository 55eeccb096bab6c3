/*
 * Shows a paged list of goods that can be exchanged for points and runs the exchange flow. When
 * the user is logged in, loadData asks the presenter for the points balance. showMyIntegral stores
 * it in userPoints, hands it to the adapter and calls xrecyclerview.refresh(), which runs
 * onRefresh to load page 1. Later pages come through onLoadMore, and showIntegralGoods reads the
 * shared pageIndex to decide whether to replace or append rows. A click on an exchange button
 * passes a series of checks, then a confirm dialog, then presenter.exchangeGoods. The answer
 * arrives in showExchangeResult, which lowers userPoints locally when the exchange succeeds.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.mine.adapter.IntegralGoodsAdapter;
import com.evlenor.bigplus.entity.mine.ExchangeResultEntity;
import com.evlenor.bigplus.entity.mine.IntegralGoodsEntity;
import com.evlenor.bigplus.event.mine.IntegralRefreshEvent;
import com.evlenor.bigplus.presenter.mine.IntegralPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.view.mine.IntegralExchangeView;
import com.evlenor.bigplus.weiget.TwoButtonDialog;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 类描述：积分商城
 */
public class IntegralMallActivity extends BaseActivity implements IntegralExchangeView {

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private IntegralGoodsAdapter goodsAdapter;
    private TwoButtonDialog confirmDialog;
    private CommonDialog tipDialog;
    private IntegralPresenter presenter;
    /**
     * The page last requested. onRefresh sets it to 1 and onLoadMore increments it;
     * showIntegralGoods compares it with 1 to choose between replacing and appending rows.
     */
    private int pageIndex;
    /**
     * The points balance from showMyIntegral, lowered locally after a successful exchange. It
     * drives the not-enough-points check and is passed to the adapter.
     */
    private long userPoints;

    @Override
    protected void initViews() {
        // Attaching the view lets the presenter call back into this activity's
        // IntegralExchangeView methods; onDestroy detaches it again.
        presenter = new IntegralPresenter();
        presenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_mall;
    }

    @Override
    protected void initData() {
        tipDialog = new CommonDialog(context);
        confirmDialog = new TwoButtonDialog(context);
        xrecyclerview.setLoadingMoreEnabled(true);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        // setListeners registers a click listener on goodsAdapter, so it relies on initData having
        // created the adapter first.
        goodsAdapter = new IntegralGoodsAdapter(context, 1);
        // The RecyclerView gets the wrapper returned by the animation helper, while goodsAdapter
        // is kept for data updates and item lookups.
        xrecyclerview.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(xrecyclerview, goodsAdapter));
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes showIntegralGoods replace the list rather than append to
                // it.
                pageIndex = 1;
                presenter.loadGoods(pageIndex);
            }

            @Override
            public void onLoadMore() {
                // The counter is advanced before the request, so the response is handled with the
                // new page number.
                pageIndex++;
                presenter.loadGoods(pageIndex);
            }
        });
        goodsAdapter.setOnExchangeClickListener(new IntegralGoodsAdapter.OnExchangeClickListener() {
            @Override
            public void onExchangeClick(int position) {
                // The checks run in order: sold out, then points, then profile. The first two
                // return silently with no dialog.
                IntegralGoodsEntity item = goodsAdapter.getItem(position);
                //已兑完
                if (item.leftStoreNum == 0) {
                    return;
                }
                //积分不足
                if (userPoints - item.needPoints < 0) {
                    return;
                }
                //未完善用户资料
                int dataFinish = AppApplication.userData.getDataFinish();
                if (dataFinish != 1) {
                    tipDialog.showWithoutSubTitle("亲爱的小伙伴，您需完善用户资料后，才有优惠卷兑换资格哦！",
                            "", "", "去完善资料", false,
                            new CommonDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    startActivity(new Intent(context, UserInfoEditActivity.class));
                                    tipDialog.dismiss();
                                }

                                @Override
                                public void cancel() {
                                    tipDialog.dismiss();
                                }
                            });
                    // The close icon is shown for this prompt. tipDialog is shared with the
                    // exchange-result dialogs, which set it back to hidden.
                    tipDialog.setCloseVisible(true);
                    return;
                }
                //允许兑换
                showExchangeConfirm(item.id, item.needPoints, item.name);
            }
        });
    }

    /**
     * Builds the confirm text from the points and the goods name. On confirm, the presenter
     * answers through showExchangeResult, onExchangeError or onExchangeFail.
     */
    private void showExchangeConfirm(final long goodsId, final long points, String goodsName) {
        confirmDialog.showWithContent("积分兑换", "是否确定使用" + points + "积分\n 兑换" + goodsName, "取消", "兑换", false,
                new TwoButtonDialog.DialogButtonListener() {
                    @Override
                    public void onConfirm() {
                        hideLoading();
                        presenter.exchangeGoods(goodsId, points);
                    }

                    @Override
                    public void cancel() {
                        confirmDialog.dismiss();
                    }
                });
    }

    @Override
    protected void loadData() {
        // Nothing loads unless ensureLogin returns true, and the goods list then stays empty as
        // well, because it is only requested after the points arrive.
        if(ensureLogin()) {
            presenter.loadMyIntegral();
        }
    }

    //==========================================================================

    /**
     * 我的积分加载完成
     */
    @Override
    public void showMyIntegral(long points) {
        this.userPoints = points;
        goodsAdapter.setUserPoints(userPoints);
        // refresh() fires onRefresh, so page 1 of the goods is requested only after the adapter
        // already knows the balance.
        xrecyclerview.refresh();
    }

    /**
     * 加载商品
     */
    @Override
    public void showIntegralGoods(ListResponse<IntegralGoodsEntity> response) {
        final List<IntegralGoodsEntity> rowsBean = response.rows;
        if (response.total != 0) {
            loadingLayout.hideLoading();
        } else {
            //显示空的布局
            loadingLayout.showContent();
        }
        //下拉刷新
        if (pageIndex == 1) {
            goodsAdapter.updateData(rowsBean);
            xrecyclerview.refreshComplete();
            // After the first page, load-more stays on only while the row count differs from
            // total. For example, 10 rows with a total of 10 turns it off.
            xrecyclerview.setLoadingMoreEnabled(goodsAdapter.getItemCount() != response.total);
        } else {
            //上拉加载
            goodsAdapter.addAll(rowsBean);
            // Compares the accumulated rows with total: pages of 10 + 10 + 5 rows with a total of
            // 25 end paging. A count at or past total stops it.
            if (goodsAdapter.getItemCount() >= response.total) {
                xrecyclerview.setNoMore(true);
            } else {
                xrecyclerview.loadMoreComplete();
            }
        }
        // Runs on both the refresh path and the load-more path.
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGoodsError(String message) {
        // Stops the pull-to-refresh indicator so a failed load does not leave it spinning.
        xrecyclerview.refreshComplete();
        loadingLayout.showError();
        showToast(message);
    }

    /**
     * 兑换商品结果
     */
    @Override
    public void showExchangeResult(ExchangeResultEntity resultEntity, long points) {
        showEmpty();
        //通知积分变动
        RxBus.getInstance().post(new IntegralRefreshEvent());
        //兑换成功
        if ("00".equals(resultEntity.retCode)) {
            // "00" means success. The points passed back are subtracted without fetching the
            // balance again: for example, 1200 - 500 leaves 700.
            userPoints -= points;
            goodsAdapter.setUserPoints(userPoints);
            final String objectsType = resultEntity.objectsType;
            tipDialog.showWithoutSubTitle("兑换成功", "左三圈，有三圈，挥挥手指，又省一笔\n我真是太棒了！", "关闭", "立即查看", false,
                    new CommonDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // For an objectsType other than "11" or "12", confirm does nothing and
                            // the dialog stays open.
                            if ("11".equals(objectsType)) { //优惠券
                                startActivity(new Intent(context, MyCouponActivity.class));
                            } else if ("12".equals(objectsType)) { //储值卡
                                startActivity(new Intent(context, MyStoredCardActivity.class));
                            }
                        }

                        @Override
                        public void cancel() {
                            tipDialog.dismiss();
                        }
                    });
        } else { //兑换失败
            tipDialog.showWithoutSubTitle(resultEntity.retMsg, "", "", "好哒", false,
                    new CommonDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            tipDialog.dismiss();
                        }

                        @Override
                        public void cancel() {
                            tipDialog.dismiss();
                        }
                    });
        }
        // Hides the close icon for both result dialogs, overriding the setting left by the profile
        // prompt.
        tipDialog.setCloseVisible(false);
    }

    @Override
    public void onExchangeError(String message) {
        showEmpty();
        showToast(message);
    }

    @Override
    public void onExchangeFail(String message) {
        showToast(message);
        loadingLayout.showError();
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before super.onDestroy, so later callbacks do not reach this
        // view.
        presenter.detachView();
        super.onDestroy();
    }

}
