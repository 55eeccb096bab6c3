/*
 * Shows the user's orders as four swipeable tabs and carries out order actions that the tab pages
 * post on RxBus. An OrderActionEvent becomes a cancel, delete or confirm request through
 * OrderRequest. On success the current page is refreshed or the pager jumps to the last tab. A pay
 * action instead opens OtherPaymentActivity and keeps the order's details in fields, so
 * onActivityResult can build the completion screen from them. Tabs and subscriptions are set up in
 * loadData only after the login check passes, and onDestroy disposes them and cancels pending
 * requests.
 */
package com.evlenor.bigplus.ui.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.legacy.widget.Space;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.gift.PayErrorActivity;
import com.evlenor.bigplus.ui.activity.service.OtherPaymentActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.orhanobut.logger.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    protected TextView mTVTitleCenter;
    @BindView(R.id.tv_title_right)
    protected TextView mTVTitleRight;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.hold_view)
    Space mHoldView;
    private OrderPagerAdapter pagerAdapter;
    private Disposable actionSubscription;
    private Disposable tabSubscription;
    /**
     * Created in subscribeEvents before the action subscription starts, then cancelled and nulled
     * in onDestroy.
     */
    private OrderRequest orderRequest;
    /**
     * Index of the last selected tab, updated only in onPageSelected. onResume refreshes this
     * page, and onPageSelected clears it when another tab is chosen.
     */
    private int currentPosition = 0;
    /**
     * Set on the first onPause and never reset, so the very first onResume skips the refresh but
     * every later one performs it.
     */
    private boolean isPaused = false;
    /**
     * giftOrderId through orderRemark are filled in startPayment and read back in onActivityResult
     * to describe the paid order.
     */
    private String giftOrderId;
    private String orderName;
    private String orderCategory;
    private String orderRemark;
    /**
     * Static, so it is shared by every instance: initData sets it true and onDestroy sets it
     * false.
     */
    public static boolean isVisible;
    /**
     * Runs after a successful order request and reads the page from the ViewPager, not from the
     * field of the same name, which the local variable shadows. For confirm (13) on tab 2, the
     * pager moves to getCount() - 1, which is 3 with the four pages built in initTabs. The newly
     * selected page then refreshes through onPageSelected.
     */
    private void dispatchAction(int id, int position) {
        int currentPosition = mViewPager.getCurrentItem();
        // The cast assumes every page given to the adapter implements OrderCallback.
        OrderCallback callback = (OrderCallback) pagerAdapter.getItem(currentPosition);
        switch (id) {
            case 13:
                if (currentPosition != 0) {
                    OrderActivity.this.mViewPager.setCurrentItem(pagerAdapter.getCount() - 1, false);
                    break;
                }
                // on the first tab the current page is refreshed instead
            case 11:
            case 12:
                callback.onRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Maps the event's action code to an endpoint: 11 is cancel, 12 delete and 13 confirm. Any
     * code other than these and 14 leaves the path empty, and the event is only logged. On success
     * the same code is passed to dispatchAction, so the request type also decides how the screen
     * updates.
     */
    private void handleOrderAction(OrderActionEvent event) {

        // hideLoading runs first, so it takes effect on every branch, including the early returns.
        hideLoading();
        final int type = event.action;
        Log.i("test----------", "tpe" + type);
        String path;
        switch (type) {
            case 11:
                path = ApiUrls.cancelOrder;
                break;
            case 12:
                path = ApiUrls.delOrder;
                break;
            case 13:
                path = ApiUrls.affirmOrder;
                break;
            default:
                path = "";
                break;
        }
        // type 14 is a payment, handled without a request
        if (14 == type) {
            startPayment(event);
            return;
        }

        if (TextUtils.isEmpty(path)) {
            Logger.i("action url is empty");
            return;
        }

        // Only the order id is sent; type is final so the anonymous callback can read it.
        orderRequest.postWithId(path, event.orderId, new HttpCallback<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> data, Call call, Response response) {
                Logger.i("onSuccess");
                dispatchAction(type, event.position);
                // showEmpty is called on both outcomes, after dispatchAction on success and before
                // error handling on failure.
                showEmpty();
            }

            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                Logger.i("responseError", code);
                showEmpty();
                // The message passed on is the code and the server text joined by a comma; code
                // 500 with text fail gives 500,fail.
                handleApiError(code, code+","+message);
            }
        });
    }

    /**
     * Builds one page per order status and binds a MagicIndicator navigator to the pager. The
     * titles come from a string array, while the four fragments are built here, each with its own
     * string argument to newInstance. The adapter receives both lists.
     */
    private void initTabs() {
        String[] tabItems = getResources().getStringArray(R.array.order_tab_titles);
        final ArrayList<String> list = new ArrayList<>(Arrays.asList(tabItems));
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(AllOrderFragment.newInstance(""));
        fragmentList.add(PendingPaymentFragment.newInstance("2"));
        fragmentList.add(OngoingOrderFragment.newInstance("3"));
        fragmentList.add(CompletedOrderFragment.newInstance("4"));
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), list, fragmentList);
        mViewPager.setAdapter(pagerAdapter);
        // An offscreen limit equal to the tab count keeps every page alive beside the visible one,
        // so the ViewPager does not destroy distant pages.
        mViewPager.setOffscreenPageLimit(list.size());
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Exact mode draws the underline at the fixed 30dp width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(ScreenUtils2.dpToPx(context, 30.0F));
                indicator.setLineHeight(ScreenUtils2.dpToPx(context, 2.0F));
                indicator.setColors(getResources().getColor(R.color.text_orange));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(list.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_gray_dark));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.text_orange));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Tapping a title switches pages without animation. The page listener
                        // still fires, so the refresh and clear happen just as after a swipe.
                        mViewPager.setCurrentItem(index, false);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return simplePagerTitleView;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The new page is refreshed and the previous one cleared, so the previous index
                // must be read before currentPosition is overwritten. Moving from tab 0 to tab 2
                // refreshes page 2, clears page 0 and stores 2.
                OrderCallback callback = (OrderCallback) pagerAdapter.getItem(position);
                OrderCallback prevcallback = (OrderCallback) pagerAdapter.getItem(currentPosition);
                if (callback != null) {
                    callback.onRefresh();
                }

                if (prevcallback != null) {
                    prevcallback.onClear();
                }
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void subscribeEvents() {
        // orderRequest is created first because handleOrderAction, reached from the action
        // subscription, posts through it. Both Disposables are kept so onDestroy can stop events
        // from reaching a destroyed screen.
        orderRequest = new OrderRequest();
        actionSubscription = RxBus.getInstance().toObservable(OrderActionEvent.class)
                .subscribe(new Consumer<OrderActionEvent>() {
                    @Override
                    public void accept(OrderActionEvent event) throws Exception {
                        Logger.i("subscribe id:%s,position:%d", event.orderId, event.position);
                        OrderActivity.this.handleOrderAction(event);
                    }
                });

        tabSubscription = RxBus.getInstance().toObservable(OrderTabEvent.class)
                .subscribe(new Consumer<OrderTabEvent>() {
                    @Override
                    public void accept(OrderTabEvent event) throws Exception {
                        // mViewPager becomes null once the view binding is unbound, so a late
                        // OrderTabEvent is ignored. Its value is used directly as the page index.
                        if (mViewPager != null) {
                            mViewPager.setCurrentItem(event.value, false);
                        }
                    }
                });
    }

    /**
     * Opens OtherPaymentActivity with pay type 3, the order id, the three amounts and a
     * CompleteBean that uses the order id as both its id and its order number.
     */
    private void startPayment(OrderActionEvent event) {
        Logger.i("action type is pay");
        giftOrderId = event.orderId;
        orderName = event.orderName;
        orderCategory = event.orderCategory;
        orderRemark = event.orderRemark;

        showEmpty();
        Intent intent = new Intent(context, OtherPaymentActivity.class);
        intent.putExtra("pay_type", 3);
        intent.putExtra("gift_order_id", giftOrderId);
        intent.putExtra("totalAmount", event.totalAmount);
        intent.putExtra("saleAmount", event.saleAmount);
        intent.putExtra("payAmount", event.payAmount);
        CompleteBean completeBean = new CompleteBean();
        completeBean.id = giftOrderId;
        completeBean.order_no = giftOrderId;
        // Only for order type "4" is the store name line built from the start and end dates joined
        // by one space; other types use the order name.
        if ("4".equals(event.orderType)) {
            completeBean.store_name = event.startDate + " " + event.endDate;
        } else {
            completeBean.store_name = orderName; // 本场项目名
        }

        completeBean.product_name = orderCategory; //商品名
        completeBean.spec = orderRemark; //规格
        completeBean.orderType = event.orderType;
        completeBean.payAmount = event.payAmount;

        intent.putExtra("gift_complate", completeBean);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1356 && data != null) {
            String payRes = null;
            String payAmount = null;
            String payTime = null;
            String payOrderId = null;
            try {
                JSONObject jsonObject = new JSONObject(data.getExtras().getString("result"));
                payRes = jsonObject.getString("allinpay_pay_res");
                payAmount = jsonObject.getString("payAmount");
                payTime = jsonObject.getString("payTime");
                payOrderId = jsonObject.getString("payOrderId");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Anything but the exact success string, including a null payRes after a parse
            // failure, goes to the error screen with the saved order id.
            if (payRes != null && payRes.equals("allinpay_pay_success")) {
                // 支付成功
                mViewPager.setCurrentItem(0, false);
                // The bean reuses the fields saved in startPayment, but here store_name is always
                // the order name, whatever the order type.
                CompleteBean completeBean = new CompleteBean();
                completeBean.id = giftOrderId;
                completeBean.order_no = giftOrderId;
                completeBean.store_name = orderName; // 本场项目名
                completeBean.product_name = orderCategory; //商品名
                completeBean.spec = orderRemark; //规格
                try {
                    // payAmount may be null here; any exception from the conversion is caught and
                    // printed, and payAmount is then not assigned on the bean.
                    completeBean.payAmount = NumberUtils.centsToYuan(payAmount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CompleteActivity.startPay(context, completeBean);
            } else {
                // 支付错误
                PayErrorActivity.start(context,giftOrderId);
            }
            Logger.i("payRes: " + payRes + "  payAmount: " + payAmount + "  payTime: " + payTime + "  payOrderId: " + payOrderId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initData() {
        isVisible = true;
        mTVTitleCenter.setText(getText(R.string.my_order_text));
        mTVTitleRight.setText(getText(R.string.my_refund_text));

    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed and pending requests cancelled so no later callback reaches
        // this screen. The null checks cover a screen where loadData never set these up because
        // the login check failed.
        super.onDestroy();
        if (actionSubscription != null) {
            actionSubscription.dispose();
            actionSubscription = null;
        }
        if (tabSubscription != null) {
            tabSubscription.dispose();
            tabSubscription = null;
        }

        if (orderRequest != null) {
            orderRequest.cancelRequests();
            orderRequest = null;
        }
        isVisible = false;
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_right:
                startActivity(new Intent(context, MyRefundActivity.class));
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isPaused is still false on the first resume, so only a return after a pause refreshes
        // the current tab.
        if (!isPaused) {
            return;
        }
        // pagerAdapter stays null when loadData did not build the tabs.
        if (pagerAdapter == null) {
            return;
        }
        OrderCallback callback = (OrderCallback) pagerAdapter.getItem(currentPosition);
        if (callback != null) {
            callback.onRefresh();
        }

    }

    @Override
    protected void loadData() {
        hideLoading();
        mHoldView.setVisibility(View.VISIBLE);
        if (ensureLogin()) {
            // initTabs must run before subscribeEvents so that pagerAdapter exists by the time a
            // successful action calls dispatchAction.
            initTabs();
            subscribeEvents();
            mHoldView.setVisibility(View.GONE);
            showEmpty();
        }
    }
}
