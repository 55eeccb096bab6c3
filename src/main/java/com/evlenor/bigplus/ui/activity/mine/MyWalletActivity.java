/*
 * Shows the wallet screen as a refreshable list whose inflated header holds the balance, the bank
 * card count, the coupon and stored-card counts, and the navigation entries. AccountPresenter
 * loads the account and reports back through showBalanceAndFee, showBankcards, showMyCount and
 * onFail. Two RxBus subscriptions keep the header current between loads: one sets the balance
 * directly and one reloads only the bank cards. The selectedBankcard field, written by
 * showBankcards, decides where the withdraw button goes. onDestroy detaches the presenter and
 * disposes both subscriptions.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.mine.adapter.TransactionAdapter;
import com.evlenor.bigplus.event.mine.BankcardChangedEvent;
import com.evlenor.bigplus.event.BalanceChangeEvent;
import com.evlenor.bigplus.entity.mine.BalanceAndFeeEntity;
import com.evlenor.bigplus.entity.mine.BankcardEntity;
import com.evlenor.bigplus.presenter.mine.AccountPresenter;
import com.evlenor.bigplus.view.mine.MyPageView;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.ui.fragment.mine.MyFragment;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigpluslib.utils.RxBus;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.List;

/**
 *  我的钱包
 */
public class MyWalletActivity extends BaseActivity implements MyPageView, View.OnClickListener {
    /**
     * Only the list is bound from the activity layout. The header views below live in a separately
     * inflated header, so they are looked up by hand in initData.
     */
    @BindView(R.id.rv)
    XRecyclerView rv;
    /**
     * Header views stay null until initData inflates the header. Only showBalanceAndFee checks for
     * null before using one.
     */
    TextView balanceView;
    TextView bankcardCountView;
    TextView ticketCountView;
    TextView cardCountView;

    private AccountPresenter presenter;
    /**
     * Holds the first card from the latest showBankcards call. It is null before any load or after
     * an empty list, and null sends the withdraw button to the add-card screen.
     */
    private BankcardEntity selectedBankcard;
    /**
     * Both subscriptions are created in initEvents and kept here so onDestroy can dispose them.
     */
    private Disposable balanceDisposable;
    private Disposable refreshDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initViews() {
        presenter = new AccountPresenter();
        // Registers this activity as the MyPageView that receives the presenter's result and
        // failure callbacks.
        presenter.attachView(this);
    }

    @Override
    protected void initData() {
        // Only pull-to-refresh is used here. Load-more is switched off, and its listener below is
        // empty.
        rv.setLoadingMoreEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is not kept in a field and is given no data in this class.
        rv.setAdapter(
                RecyclerAnimationHelper.applySlideInAnimation(rv, new TransactionAdapter(this, 2)));
        View headerView = View.inflate(context, R.layout.header_mine, null);
        // The header is inflated with no parent and added to the list. Its child views are then
        // found on headerView, not on the activity.
        rv.addHeaderView(headerView);

        balanceView = headerView.findViewById(R.id.tv_balance);
        bankcardCountView = headerView.findViewById(R.id.tv_bankcard_count);
        ticketCountView = headerView.findViewById(R.id.tv_ticket_count);
        cardCountView = headerView.findViewById(R.id.tv_card_count);
        // All six header click targets share onClick, which dispatches on the view id.
        headerView.findViewById(R.id.tv_withdraw).setOnClickListener(this);
        headerView.findViewById(R.id.ll_bank_card).setOnClickListener(this);
        headerView.findViewById(R.id.ll_ticket).setOnClickListener(this);
        headerView.findViewById(R.id.ll_card).setOnClickListener(this);
        headerView.findViewById(R.id.constraint_ll_back).setOnClickListener(this);
        headerView.findViewById(R.id.group_income).setOnClickListener(this);

        rv.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // A refresh repeats the initial account load. The spinner is stopped by
                // showBankcards on success or by onFail.
                presenter.loadAccount(true);
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        balanceDisposable = RxBus.getInstance().toObservable(BalanceChangeEvent.class).subscribe(new Consumer<BalanceChangeEvent>() {
            @Override
            public void accept(BalanceChangeEvent event) throws Exception {
                // Updates the balance from the event without a network reload. A null balance is
                // ignored, so the previous text stays.
                BigDecimal amount = event.balance;
                if (amount != null) {
                    balanceView.setText(String.valueOf(amount));
                }
            }
        });

        refreshDisposable = RxBus.getInstance().toObservable(BankcardChangedEvent.class).subscribe(new Consumer<BankcardChangedEvent>() {
            @Override
            public void accept(BankcardChangedEvent event) throws Exception {
                // A bank card change reloads only the cards, which refreshes the count and
                // selectedBankcard.
                presenter.loadBankcards();
            }
        });
    }

    @Override
    protected void loadData() {
        // Nothing is requested unless ensureLogin returns true.
        if (ensureLogin()) {
            presenter.loadAccount(true);
        }
    }

    @Override
    public void showBalanceAndFee(BalanceAndFeeEntity balanceAndFeeRtn) {
        // Guards against the header not existing yet and against a null result.
        if (balanceView != null && balanceAndFeeRtn != null) {
            balanceView.setText(String.valueOf(balanceAndFeeRtn.balance));
        }
    }

    @Override
    public void onFail(String errNo, String errMsg) {
        handleApiError(errNo, errMsg);
        // Ends the refresh spinner on failure so it does not keep spinning.
        rv.refreshComplete();
    }

    @Override
    public void showBankcards(List<BankcardEntity> bankcards) {
        bankcardCountView.setVisibility(View.VISIBLE);
        // Example: three cards show "3" and select the first one. An empty list shows "0" and
        // clears the selection.
        bankcardCountView.setText(String.valueOf(bankcards.size()));
        // 只取第一张银行卡
        if (bankcards.size() > 0) {
            selectedBankcard = bankcards.get(0);
        } else {
            selectedBankcard = null;
        }
        // Refresh completion is tied to the bank card result, not to the balance or count
        // callbacks.
        rv.refreshComplete();
    }

    @Override
    public void showMyCount(MyFragment.Count count) {
        // Both count views are made visible only once counts arrive.
        ticketCountView.setVisibility(View.VISIBLE);
        ticketCountView.setText(String.valueOf(count.ticketNum));
        cardCountView.setVisibility(View.VISIBLE);
        cardCountView.setText(String.valueOf(count.cardNum));
    }

    @Override
    public void onClick(View v) {
        // Stays null for branches that start their own activity and return, or that finish. Only
        // the withdraw and income branches set it and reach the startActivity at the end.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_withdraw:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.MY_WALLET_PAGE.getPageName(), "提现", "提现");
                // With no card selected, the user goes to add one. The early return skips the
                // withdraw screen.
                if (selectedBankcard == null) {
                    startActivity(new Intent(this, BankcardAddActivity.class));
                    return;
                }
                intent = new Intent(this, WithdrawActivity.class);
                // The selected card travels under the key "bankcard_info". The receiving screen
                // must read the same key.
                intent.putExtra("bankcard_info", selectedBankcard);
                break;
            case R.id.ll_bank_card:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.MY_WALLET_PAGE.getPageName(), "我的银行卡", "我的银行卡");
                startActivity(new Intent(this, BankcardActivity.class));// 银行卡
                return;
            case R.id.ll_ticket:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.MY_WALLET_PAGE.getPageName(), "我的优惠券", "我的优惠券");
                startActivity(new Intent(context, MyCouponActivity.class));
                return;
            case R.id.ll_card:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.MY_WALLET_PAGE.getPageName(), "我的储值卡", "我的储值卡");
                startActivity(new Intent(context, MyStoredCardActivity.class));
                return;
            case R.id.group_income:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.MY_WALLET_PAGE.getPageName(), SensorDataHelper.SensorPropertyModule.HEADER_MODULE.getModuleName(), "收支明细");
                intent = new Intent(this, MyWalletDetailsActivity.class);
                break;
            case R.id.constraint_ll_back:
                // Closes the wallet. The intent stays null, so nothing is started afterwards.
                finish();
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view reference the presenter took in initViews.
        presenter.detachView();
        // Each subscription is disposed only if it is not already disposed.
        if (!balanceDisposable.isDisposed()) {
            balanceDisposable.dispose();
        }
        if (!refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
    }
}
