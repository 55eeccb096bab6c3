/*
 * Shows the user's bills in an XRecyclerView that has two header views: a banner carousel and an
 * empty-state block. Each pull-to-refresh goes through fetchBills to the presenter. The presenter
 * answers through showPayBills, which first fetches banner channel data and only then sets the
 * headers, the loading state and the adapter rows. Tapping a bill action stores the bill and its
 * type, then asks the presenter for confirm-collection data. showConfirmCollection reads those
 * stored values and opens a payment screen or the installment screen. A PaymentRefreshEvent on
 * RxBus scrolls to the top and reloads, and a launch flagged from a push delays its first load by
 * 200 ms through RefreshHandler.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.adapter.service.NewPayBillsAdapter;
import com.evlenor.bigplus.api.ActivityApi;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.service.ChannelDataEntity;
import com.evlenor.bigplus.entity.service.ConfirmCollectionEntity;
import com.evlenor.bigplus.entity.service.PayBillsEntity;
import com.evlenor.bigplus.event.refresh.PaymentRefreshEvent;
import com.evlenor.bigplus.presenter.PayBillsPresenter;
import com.evlenor.bigplus.ui.activity.others.MainActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.view.PayBillView;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.widget.banner.Banner;
import com.evlenor.bigpluslib.widget.banner.listener.OnIndexChangedListener;
import com.evlenor.bigpluslib.widget.banner.loader.ImageLoader;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

// 账单页面
public class PayBillsActivity extends BaseActivity implements PayBillView {

    @BindView(R.id.title_center)
    protected TextView mTVTitleCenter;
    @BindView(R.id.tv_title_right)
    protected TextView mTVTitleRight;
    @BindView(R.id.rv_pay_bills)
    protected XRecyclerView mXRecyclerView;

    private NewPayBillsAdapter adapter;
    /**
     * Read from the "formPush" intent extra; while true, onRefresh sends the fetch through
     * RefreshHandler, and RefreshHandler clears the flag, so only the first refresh is delayed.
     */
    private boolean fromPush = false;
    private Disposable subscription;
    /**
     * Created in initData; onDestroy removes its pending messages and then drops it.
     */
    private RefreshHandler refreshHandler;
    private View bannerHeader, emptyHeader;
    private Banner banner;
    private LinearLayout emptyLayout;
    /**
     * Replaced with the server list each time banner data arrives; the banner's index listener
     * reads it by position.
     */
    private List<ChannelDataEntity.ChannelDataBean> bannerList = new ArrayList<>();
    private PayBillsPresenter presenter;

    /**
     * These three are written in onBillAction before the request is sent and read in
     * showConfirmCollection when the reply arrives, so they describe the most recent tap;
     * selectedBillId is set only for types other than 1.
     */
    private PayBillsEntity selectedBill;
    private int selectedType;
    private long selectedBillId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_bills;
    }

    @Override
    protected void initViews(){
        presenter = new PayBillsPresenter(this);
    }

    @Override
    protected void initData(){
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new NewPayBillsAdapter();
        // The RecyclerView receives the wrapper returned by the animation helper, while headers,
        // listeners and data are always given to the inner adapter.
        mXRecyclerView.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(mXRecyclerView, adapter));

        mTVTitleCenter.setText(getString(R.string.my_pay_bill));
        mTVTitleRight.setText(getString(R.string.string_payment_record));

        fromPush = getIntent().getBooleanExtra("formPush", false);

        refreshHandler = new RefreshHandler(this);

        // The banner header is added first, so it stays above the empty-state header.
        bannerHeader = View.inflate(this, R.layout.header_pay_bills_banner, null);
        bannerHeader.setPadding(0, SizeUtils.dp2px(20), 0, 0);
        adapter.addHeaderView(bannerHeader);
        banner = bannerHeader.findViewById(R.id.banner_view);
        banner.setDelayTime(5000);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public ImageView createImageView(Context context) {
                RoundedImageView imageView = new RoundedImageView(context);
                // Padding of 20dp on each side insets every page so the rounded corners show.
                imageView.setPadding(ScreenUtils2.dp2px(PayBillsActivity.this,20f), 0, ScreenUtils2.dp2px(PayBillsActivity.this,20f), 0);
                imageView.setCornerRadius(ScreenUtils2.dp2px(context, 5f));
                return imageView;
            }

            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // path is either an image URL from getTypeImg or a drawable resource id; both go
                // through Glide, decoded at 670x140 and center-cropped.
                Glide.with(context)
                        .load(path)
                        .override(670, 140)
                        .placeholder(R.drawable.image_placeholder_cover)
                        .centerCrop()
                        .into(imageView);
            }
        });
        // A tap on a banner page opens the channel of the banner at that index. The size check
        // guards against an index past bannerList, which is only filled when banner data arrives.
        banner.setOnIndexChangedListener(new OnIndexChangedListener() {
            @Override
            public void onIndexChanged(int index) {
                if (bannerList.size() > index) {
                    ChannelDataEntity.ChannelDataBean channelData = bannerList.get(index);
                    NavigationUtils.openChannel(PayBillsActivity.this, channelData, null);
                }
            }
        });

        emptyHeader = View.inflate(this, R.layout.view_pay_bills_empty, null);
        emptyLayout = emptyHeader.findViewById(R.id.ll_empty);
        // The empty block takes the screen height minus the status bar and 178dp. For example, a
        // 1920 px screen with a 72 px status bar at density 3 gives 1920 - 72 - 534 = 1314 px.
        emptyLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ScreenUtils.getScreenWidth(),
                ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - SizeUtils.dp2px(178))
        );
        adapter.addHeaderView(emptyHeader);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // Disposed in onDestroy so that events stop reaching a destroyed screen.
        subscription = RxBus.getInstance().toObservable(PaymentRefreshEvent.class)
                .subscribe(new Consumer<PaymentRefreshEvent>() {
                    @Override
                    public void accept(PaymentRefreshEvent event) throws Exception {
                        // The 800 ms delay runs on the view's thread, and the null check skips the
                        // reload once the view binding has been cleared. Scrolling to the top is
                        // done only when rows exist.
                        mXRecyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mXRecyclerView != null) {
                                    if (adapter.getData().size() > 0) {
                                        mXRecyclerView.getLayoutManager().scrollToPosition(0);
                                    }
                                    loadData();
                                }
                            }
                        }, 800);
                    }
                });
    }

    @Override
    protected void setListeners(){
        super.setListeners();
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A push launch defers this first fetch by 200 ms; later refreshes call fetchBills
                // directly.
                if (fromPush){
                    refreshHandler.sendEmptyMessageDelayed(0, 200);
                } else {
                    fetchBills();
                }
            }

            @Override
            public void onLoadMore() {
                // Paging state is kept in the presenter, which answers through showPayBills with
                // isRefresh false.
                presenter.loadNextPage(TAG);
            }
        });

        adapter.setActionListener(new NewPayBillsAdapter.BillActionListener() {
            @Override
            public void onBillAction(PayBillsEntity billList, int position, int type) {
                // Both branches send the same request; they differ only in whether selectedBillId
                // is recorded for the installment path.
                selectedBill = billList;
                selectedType = type;
                hideLoading();
                if (type == 1) {
                    presenter.loadConfirmCollection(TAG, billList.getId());
                }else{
                    selectedBillId = billList.getId();
                    presenter.loadConfirmCollection(TAG, billList.getId());
                }
                showEmpty();
            }

        });
    }

    //获取数据
    @Override
    protected void loadData(){
        // Triggers the list's refresh, which reaches LoadingListener.onRefresh above and so the
        // fetch.
        mXRecyclerView.refresh();
    }

    @OnClick({R.id.back, R.id.tv_title_right})
    protected void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                // When this activity is the only one in its task, MainActivity is opened first so
                // that finishing does not leave the app.
                if (isTaskRoot()) {
                    startActivity(new Intent(context, MainActivity.class));
                }
                finish();
                break;
            case R.id.tv_title_right:
                startActivity(new Intent(context, PaymentRecordActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        subscription.dispose();
        refreshHandler.removeCallbacksAndMessages(null);
        refreshHandler = null;
        super.onDestroy();
    }

    // 监控/拦截/屏蔽系统按键
    // 按返回键的时候，需要再判断当前activity所在的任务栈中是否只有自己
    // 如果没有，在直接finish，如果有，则跳转到首页再finish
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isTaskRoot()) {
                    startActivity(new Intent(context, MainActivity.class));
                    finish();
                    return true;
                }
            }
            // Every key other than Back, and Back when this activity is not the task root, gets
            // the default handling.
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @SuppressLint("CheckResult")
    public void showPayBills(List<PayBillsEntity> billList, boolean hasMore, boolean isRefresh) {
        // 加载账单列表banner
        ActivityApi.INSTANCE.queryChannelInfo(SpUtils.getString("city_code", "440100"), ApiUrls.billListBannerSection)
                .subscribe(channelDataEntityBaseResponse -> {
                    if (ObjectUtils.isNotEmpty(channelDataEntityBaseResponse.data.getAppBillListBanner())) {
                        // bannerList keeps its previous value when the response has no banner, so
                        // the empty-state checks below may still see old entries.
                        bannerList = channelDataEntityBaseResponse.data.getAppBillListBanner();
                        bannerHeader.setVisibility(View.VISIBLE);
                        banner.setVisibility(View.VISIBLE);

                        List<Object> bannerImgs = new ArrayList<>();
                        for (ChannelDataEntity.ChannelDataBean channelDataBean : channelDataEntityBaseResponse.data.getAppBillListBanner()) {
                            bannerImgs.add(channelDataBean.getTypeImg());
                        }

                        if (bannerImgs.size() == 0) {
                            bannerImgs.add(R.drawable.image_bill_banner_default);
                        }
                        banner.setImages(bannerImgs);
                        banner.start();
                    } else {
                        bannerHeader.setVisibility(View.GONE);
                        banner.setVisibility(View.GONE);
                    }

                    if (mXRecyclerView != null) {
                        // No bills and no banner gives the full-page empty view. No bills with a
                        // banner gives the content view with the empty block under the banner. Any
                        // bills hide the empty block.
                        if (billList.size() == 0 && ObjectUtils.isEmpty(bannerList)) {
                            loadingLayout.showEmpty();
                        } else {
                            loadingLayout.showContent();
                        }

                        if (billList.size() == 0 && ObjectUtils.isNotEmpty(bannerList)) {
                            emptyHeader.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyHeader.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.GONE);
                        }

                        // Only a refresh ends the pull indicator; when more pages remain, the
                        // load-more footer is also closed and reopened for paging.
                        if (isRefresh) {
                            mXRecyclerView.refreshComplete();
                        }
                        if (!hasMore) {
                            mXRecyclerView.setNoMore(true);
                        } else {
                            mXRecyclerView.setNoMore(false);
                            mXRecyclerView.loadMoreComplete();
                        }

                        // The adapter shows exactly the list given by the presenter, replacing any
                        // rows already shown.
                        adapter.replaceData(billList);
                    }
                }, throwable -> {
                    // If the banner query fails, the headers are left as they were, but the bills
                    // are still shown and both indicators are stopped.
                    if (mXRecyclerView != null) {
                        mXRecyclerView.refreshComplete();
                        mXRecyclerView.loadMoreComplete();
                        mXRecyclerView.setNoMore(!hasMore);
                        adapter.replaceData(billList);
                    }
                }, () -> {

                }, this::addDisposable);
    }

    @Override
    public void onFail(String code, String msg) {
        if (mXRecyclerView != null) {
            showEmpty();
            handleApiCode(code, msg, false);
        }
    }

    @Override
    public void showConfirmCollection(ConfirmCollectionEntity confirmCollectionEntity) {
        // Type 1 leads to payment, and any other type leads to an installment application for
        // selectedBillId.
        if (selectedType == 1) {
            if (mXRecyclerView != null) {

                showEmpty();

                Intent intent = new Intent(context, ConfirmPaymentActivity.class);
                String tradeDate = "";
                if (selectedBill != null) {
                    // The trade date is the bill's start and end dates, each in yyyy-MM-dd, joined
                    // by "至"; it stays empty when no bill was stored.
                    tradeDate = DateUtils.formatDate(selectedBill.getStartDate(), "yyyy-MM-dd")
                            + "至" + DateUtils.formatDate(selectedBill.getEndDate(), "yyyy-MM-dd");
                }
                confirmCollectionEntity.setTradeDate(tradeDate);
                intent.putExtra("extra_confirm_collection_entity", confirmCollectionEntity);
                // A first receipt item with fee code "22" replaces the confirm screen with
                // OtherPaymentActivity, which is given pay_type 1 and a different extra key.
                if (confirmCollectionEntity.getReceiptItems() != null && confirmCollectionEntity.getReceiptItems().size() > 0 &&
                        "22".equals(confirmCollectionEntity.getReceiptItems().get(0).getFeeCode())) {
                    intent = new Intent(context, OtherPaymentActivity.class);
                    intent.putExtra("collection_entity", confirmCollectionEntity);
                    intent.putExtra("pay_type", 1);
                }
                startActivity(intent);

            }

        } else {
            Intent intent = new Intent(this, InstallmentApplyActivity.class);
            intent.putExtra("extra_bill_id", selectedBillId);
            context.startActivity(intent);
        }
    }

    @Override
    public void onPayFail(String code, String msg) {
        if (mXRecyclerView != null) {
            // Stops both list indicators so that a failed request does not leave them spinning.
            mXRecyclerView.refreshComplete();
            mXRecyclerView.loadMoreComplete();

            handleApiError(code, msg);
        }
    }

    private void fetchBills() {
        // If checkCheckIn() fails, nothing is requested and only the pull indicator is closed.
        if (checkCheckIn()) {
            loadingLayout.showContent();
            presenter.refresh(TAG);
        } else {
            mXRecyclerView.refreshComplete();
        }
    }

    /**
     * This class is static and holds the activity through a weak reference, so a queued message
     * does not keep a finished activity alive. Its only job is to clear fromPush and run
     * fetchBills.
     */
    private static class RefreshHandler extends Handler {

        private WeakReference<PayBillsActivity> activityRef;

        public RefreshHandler(PayBillsActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            activityRef.get().fromPush = false;
            activityRef.get().fetchBills();
        }
    }

}
