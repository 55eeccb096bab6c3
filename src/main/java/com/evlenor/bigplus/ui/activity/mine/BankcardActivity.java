/*
 * Lists the user's bound bank cards. The list reloads through the presenter on first load, on
 * pull-to-refresh, on the error view's retry button and whenever a BankcardChangedEvent is posted
 * on the RxBus. The presenter answers through showBankcards or onFail; both end the refresh
 * animation and switch the loading layout to its empty, content or error state. Tapping a card
 * either returns it to the caller as a result or opens the detail screen, depending on the "type"
 * extra. The presenter is created in initViews and the adapter in initData, so both must exist
 * before loadData, initEvents and setListeners use them.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.mine.adapter.BankcardAdapter;
import com.evlenor.bigplus.entity.mine.BankcardEntity;
import com.evlenor.bigplus.event.mine.BankcardChangedEvent;
import com.evlenor.bigplus.presenter.mine.BankcardListPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.view.mine.BankcardView;
import com.evlenor.bigpluslib.utils.RxBus;
import com.blankj.utilcode.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class BankcardActivity extends BaseActivity implements BankcardView {

    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;

    private BankcardListPresenter presenter;
    private BankcardAdapter adapter;;
    /**
     * Subscription to card-change events, held so onDestroy can end it and the bus stops reloading
     * through a detached presenter.
     */
    private Disposable disposable;

    /**
     * Read from the "type" intent extra, defaulting to 0. Only 1 selects pick-and-return mode in
     * the item click handler; any other value, including a missing extra, opens the detail screen.
     */
    private int entryType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bankcard_list;
    }

    @Override
    protected void loadData() {
        presenter.loadBankcards();
    }

    @Override
    protected void initData() {
        entryType = getIntent().getIntExtra("type", 0);

        // Empty state shown when the presenter returns no cards, with its button hidden so only
        // the image and hint appear.
        loadingLayout.setEmptyContent(R.drawable.ic_nocard, getString(R.string.hint_bankcard_null), "");
        loadingLayout.showEmptyButton(false);

        adapter = new BankcardAdapter(this, 1);
        // Load-more is disabled, which is why onLoadMore below is left empty; each reload replaces
        // the whole list in showBankcards.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The recycler gets the adapter returned by RecyclerAnimationHelper for the slide-in
        // effect, while data updates and the click listener go to adapter itself.
        mRecyclerView.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(mRecyclerView, adapter));
        // Key under which XRecyclerView keeps the last refresh time for this list.
        mRecyclerView.setRefreshTimeShareperferenceKey("BankcardActivity");
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // Other screens post this event after a card is added or unbound, so the list here is
        // already reloaded when the user comes back to it.
        disposable = RxBus.getInstance().toObservable(BankcardChangedEvent.class).subscribe(new Consumer<BankcardChangedEvent>() {
            @Override
            public void accept(BankcardChangedEvent event) throws Exception {
                presenter.loadBankcards();
            }
        });
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.loadBankcards();
            }

            @Override
            public void onLoadMore() {

            }
        });

        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadBankcards();
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, Object data, int position) {
                // The cast assumes every item the adapter reports is a BankcardEntity, the type
                // passed in through updateData.
                BankcardEntity entity = (BankcardEntity) data;
                // Type 1: the card is picked and returned to the caller
                if (1 == entryType) {
                    Intent intent = new Intent();
                    intent.putExtra("bankcard_info", entity);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(BankcardActivity.this, BankcardDetailActivity.class);
                    intent.putExtra("bankcard_info", entity);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        presenter = new BankcardListPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onFail(String errorCode, String error) {
        // Ends the pull-to-refresh spinner, shows the error view (whose retry button calls
        // loadBankcards again), then passes the code and message to handleApiError.
        mRecyclerView.refreshComplete();
        loadingLayout.showError();
        handleApiError(errorCode, error);
    }

    @Override
    public void showBankcards(List<BankcardEntity> bankcards) {
        // An empty list shows the empty view and a non-empty one the content. refreshComplete runs
        // here and in onFail, so the refresh header stops after either outcome.
        if (bankcards.size() == 0) {
            loadingLayout.showEmpty();
        } else {
            loadingLayout.showContent();
        }
        mRecyclerView.refreshComplete();

        // The data is replaced, the list is scrolled back to the top, and then
        // notifyDataSetChanged redraws it from the new list.
        adapter.updateData(bankcards);
        mRecyclerView.scrollToPosition(0);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // disposable is assigned in initEvents; disposing it unsubscribes from card-change events
        // before the activity goes away.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @OnClick({R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // The cap is checked against the adapter's current item count, that is, the list
                // as last loaded. For example, 9 cards opens the add screen, while 10 shows the
                // limit toast instead.
                if (adapter.getItemCount() >= 10) {
                    ToastUtils.showShort("银行卡只能添加10张！");
                } else {
                    startActivity(new Intent(BankcardActivity.this.context, BankcardAddActivity.class));
                }
                break;
        }
    }
}
